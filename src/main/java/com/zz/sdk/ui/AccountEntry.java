/*
 * Holds a displayed name and its password; toString yields only the name, never the password.
 */
package com.zz.sdk.ui;

/**
 * 用户名提示的记录项.
 * 
 */
class AccountEntry {
	/**
	 * 显示的用户名
	 */
	String name;
	/**
	 * 密码
	 */
	String password;

	/**
	 * 过滤和选中时填入输入框的文字, 即用户名.
	 */
	@Override
	public String toString() {
		return name;
	}
}
