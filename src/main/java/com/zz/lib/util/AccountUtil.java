/*
 * Detects stored names that begin with the special prefix and strips it for display, so "dq_vip"
 * shows as "vip", while other names and null pass through unchanged.
 */
package com.zz.lib.util;

/**
 * 用户名的工具.
 * 
 */
public class AccountUtil {
	/**
	 * 特殊账号保存时的用户名前缀
	 */
	public static final String SPECIAL_PREFIX = "dq_";

	/**
	 * 是否为特殊账号.
	 * 
	 * @param name
	 *            保存的用户名
	 * @return 以特殊前缀开头时为 true
	 */
	public static boolean isSpecialAccount(String name) {
		return name != null && name.startsWith(SPECIAL_PREFIX);
	}

	/**
	 * 获取显示用的用户名.
	 * 
	 * @param name
	 *            保存的用户名
	 * @return 去掉特殊前缀的用户名, 其他用户名不变
	 */
	public static String toDisplayName(String name) {
		return isSpecialAccount(name) ? name.substring(SPECIAL_PREFIX.length()) : name;
	}
}
