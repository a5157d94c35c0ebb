/*
 * Runs each login-server request as a background task, keeping the task last started in
 * currentTask and the latest result in result. Every public request method goes through run, which
 * stores its lambda so reload can start the same call again with the same arguments. onResult and
 * cleanup both clear currentTask, so isCurrentTask can tell the live task from a finished or
 * replaced one. retry and autoLogin act through a main-thread Handler.
 */
package com.zz.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

/**
 * 登录界面的页面. 在后台运行请求, 只保留当前任务的结果.
 * 
 */
public class SdkPage {
	/**
	 * 自动登录前的倒计时, 毫秒
	 */
	static final long AUTO_LOGIN_DELAY = 2000;

	/**
	 * 上下文对象
	 */
	private final Context context;
	/**
	 * 接口客户端
	 */
	private final ApiClient client;
	/**
	 * 主线程的 Handler
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * 当前的任务
	 */
	private AsyncTask currentTask;
	/**
	 * 最后的请求, 用于再次执行
	 */
	private Runnable request;
	/**
	 * 当前任务的结果
	 */
	private BaseResult result;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文对象
	 * @param client
	 *            接口客户端
	 */
	public SdkPage(Context context, ApiClient client) {
		this.context = context;
		this.client = client;
	}

	public void login(String loginName, String password) {
		// Each run of this lambda starts a new task and overwrites currentTask, so an older task
		// stops being current.
		run(() -> currentTask = TwoArgRequestTask.start(client, new PageTaskCallback(this), null,
				loginName, password));
	}

	public void quickLogin() {
		run(() -> currentTask = NoArgRequestTask.start(client, new PageTaskCallback(this), null));
	}

	public void register(String loginName, String password, String pkg) {
		run(() -> currentTask = ThreeArgRequestTask.start(client, new PageTaskCallback(this),
				null, loginName, password, pkg));
	}

	public void modifyPassword(String oldPassword, String newPassword) {
		run(() -> currentTask = TwoArgAltRequestTask.start(client, new PageTaskCallback(this),
				null, oldPassword, newPassword));
	}

	/**
	 * 设为页面的请求并执行.
	 */
	private void run(Runnable request) {
		this.request = request;
		request.run();
	}

	/**
	 * Compares by identity, so after onResult or cleanup only null matches.
	 */
	boolean isCurrentTask(AsyncTask task) {
		return task == currentTask;
	}

	/**
	 * 当前任务的结果
	 */
	void onResult(BaseResult result) {
		this.result = result;
		currentTask = null;
	}

	/**
	 * 撤销当前任务, 丢弃结果.
	 */
	void cleanup() {
		// cancel(true) may interrupt the running request; result is also cleared, so getResult
		// gives null until a new result is set.
		if (currentTask != null)
			currentTask.cancel(true);
		currentTask = null;
		result = null;
	}

	/**
	 * 再次执行最后的请求.
	 */
	void reload() {
		// Before any request method has run, request is null and nothing happens.
		if (request != null)
			request.run();
	}

	/**
	 * 再次执行最后的请求, 新结果到来前保留旧结果. 仍在运行的任务被替换, 其结果不再保留.
	 */
	void refreshData() {
		reload();
	}

	/**
	 * 在主线程中丢弃结果并再次执行请求.
	 */
	public void retry() {
		handler.post(new CacheCleanupTask(this));
	}

	public PageAction getRefreshAction() {
		return new CacheRefreshTask(this);
	}

	/**
	 * 显示倒计时对话框, 2秒后若未取消则登录.
	 */
	public void autoLogin(String loginName, String password) {
		LoginCountdownDialog dialog = new LoginCountdownDialog(context);
		dialog.show();
		// The isShowing check is what cancels: if the dialog was dismissed within the 2000 ms, the
		// posted login is skipped.
		handler.postDelayed(() -> {
			if (dialog.isShowing()) {
				dialog.dismiss();
				login(loginName, password);
			}
		}, AUTO_LOGIN_DELAY);
	}

	public BaseResult getResult() {
		return result;
	}
}
