/*
 * Sends each login-server call as a blocking form-encoded HTTP POST to serverUrl plus a path and
 * reads the JSON answer into a BaseResult. login, register and quickLogin pass their results
 * through remember, which keeps the name from the last success; modifyPassword sends that name, so
 * with no earlier success it sends an empty name. Any failure inside post becomes
 * CODE_NETWORK_ERROR instead of an exception.
 */
package com.zz.sdk.util;

import com.zz.sdk.data.result.BaseResult;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 登录服务器的接口客户端. 每个请求是一次阻塞的 HTTP 请求, 须在后台线程中调用.
 * 
 */
public class ApiClient {
	/**
	 * 服务器的地址, 由调用者设定
	 */
	private final String serverUrl;
	/**
	 * 最后登录, 注册或快速登录的用户名, 修改密码时使用
	 */
	private volatile String loginName;

	/**
	 * 构造器
	 * 
	 * @param serverUrl
	 *            服务器的地址, 如 http://127.0.0.1:8080
	 */
	public ApiClient(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public BaseResult login(String loginName, String password) {
		return remember(post("/login", "loginName", loginName, "password", password));
	}

	/**
	 * 快速登录: 服务器创建新账号, 返回其用户名和密码.
	 */
	public BaseResult quickLogin() {
		return remember(post("/quickLogin"));
	}

	/**
	 * 注册
	 * 
	 * @param pkg
	 *            游戏的包名
	 */
	public BaseResult register(String loginName, String password, String pkg) {
		return remember(post("/register", "loginName", loginName, "password", password,
				"pkg", pkg));
	}

	/**
	 * 修改最后登录的账号的密码.
	 */
	public BaseResult modifyPassword(String oldPassword, String newPassword) {
		return post("/modifyPassword", "loginName", loginName, "password", oldPassword,
				"newPassword", newPassword);
	}

	private BaseResult remember(BaseResult result) {
		// Only success updates loginName, so a failed login leaves the earlier account for
		// modifyPassword.
		if (result.code == BaseResult.CODE_SUCCESS)
			loginName = result.name;
		return result;
	}

	/**
	 * 发送表单 POST, 读取 JSON 结果.
	 * 
	 * @param form
	 *            表单的名称和值, 交替排列
	 * @return 结果, 无法连接时为网络失败码
	 */
	private BaseResult post(String path, String... form) {
		BaseResult result = new BaseResult();
		try {
			StringBuilder body = new StringBuilder();
			// Joins name=value pairs with &, encoding values only; a null value is sent empty, so
			// "bob smith" with a null password gives loginName=bob+smith&password=.
			for (int i = 0; i < form.length; i += 2)
				body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(
						URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path)
					.openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			JSONObject json;
			// getInputStream throws for error statuses such as 404, and an answer without a code
			// field makes getInt throw, so both reach the catch.
			try (InputStream in = conn.getInputStream()) {
				// The \A delimiter makes next() return the whole stream as one token; an empty
				// body makes it throw.
				json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
			result.code = json.getInt("code");
			result.name = json.optString("name", null);
			result.password = json.optString("password", null);
		} catch (Exception e) {
			result.code = BaseResult.CODE_NETWORK_ERROR;
		}
		return result;
	}
}
