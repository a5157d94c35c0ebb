/*
 * Runs the client's quick login on a background thread and hands the result, with the caller's
 * token, to a TaskListener on the main thread. The listener and token arrive as execute arguments.
 * deliverResult calls the listener once, then clears both.
 */
package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

/**
 * 无参数并可以撤销的任务.
 * 
 */
class NoArgRequestTask extends AsyncTask {
	/**
	 * 回调使用的对象
	 */
	private Object token;
	/**
	 * 回调对象引用
	 */
	private TaskListener listener;

	private NoArgRequestTask() {
	}

	/**
	 * 开始任务执行
	 * 
	 * @param client
	 *            接口客户端
	 * @param listener
	 *            回调对象
	 * @param token
	 *            token对象
	 * @return 任务对象
	 */
	protected static AsyncTask start(ApiClient client,
			TaskListener listener, Object token) {
		NoArgRequestTask task = new NoArgRequestTask();
		task.execute(client, listener, token);

		return task;
	}

	protected BaseResult request(Object... params) {
		ApiClient client = (ApiClient) params[0];
		TaskListener listener = (TaskListener) params[1];
		Object token = params[2];
		BaseResult result = client.quickLogin();

		// The listener is kept only if the task is still not cancelled, so a cancelled task leaves
		// it null and delivers nothing.
		if (!isCancelled()) {
			this.listener = listener;
			this.token = token;
		}

		return result;
	}

	protected void deliverResult(BaseResult result) {
		if (listener != null) {
			listener.onTaskResult(this, token, result);
		}

		this.listener = null;
		this.token = null;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((BaseResult) result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return request(params);
	}

}
