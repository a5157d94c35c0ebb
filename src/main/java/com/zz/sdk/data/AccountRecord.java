/*
 * Pairs a stored user name with its password in two public mutable fields, which the constructor
 * assigns without checks.
 */
package com.zz.sdk.data;

/**
 * 保存的用户名密码记录.
 * 
 */
public class AccountRecord {
	/**
	 * 用户名
	 */
	public String name;
	/**
	 * 密码
	 */
	public String password;

	/**
	 * 构造器
	 * 
	 * @param name
	 *            用户名
	 * @param password
	 *            密码
	 */
	public AccountRecord(String name, String password) {
		this.name = name;
		this.password = password;
	}
}
