package com.zz.sdk.data.result;

/**
 * 登录服务器的结果.
 * 
 */
public class BaseResult {
	/**
	 * 成功
	 */
	public static final int CODE_SUCCESS = 0;
	/**
	 * 无法连接服务器或服务器的回答无法读取
	 */
	public static final int CODE_NETWORK_ERROR = -1;

	/**
	 * 结果码: 成功, 服务器的失败码, 或网络失败码
	 */
	public int code;
	/**
	 * 账号的用户名
	 */
	public String name;
	/**
	 * 账号的密码, 服务器给出时才有 (快速登录)
	 */
	public String password;
}
