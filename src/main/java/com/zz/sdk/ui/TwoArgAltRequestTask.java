/*
 * Changes the account password on a background thread through the client, passing the old and the
 * new password. The result goes, with the caller's token, to a TaskListener on the main thread.
 * The listener is kept only if the task was not cancelled by the time the request returns.
 * deliverResult calls it once and then clears it.
 */
package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

class TwoArgAltRequestTask extends AsyncTask {
	/**
	 * 回调使用的对象
	 */
	private Object token;

	/**
	 * 回调对象引用
	 */
	private TaskListener listener;

	private TwoArgAltRequestTask() {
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
	 * @param oldPassword
	 *            第一参数
	 * @param newPassword
	 *            第二参数
	 * @return 任务对象
	 */
	protected static AsyncTask start(ApiClient client, TaskListener listener,
			Object token, String oldPassword, String newPassword) {
		TwoArgAltRequestTask task = new TwoArgAltRequestTask();
		// request reads these by position: 0 client, 1 listener, 2 token, 3 old password, 4 new
		// password.
		task.execute(client, listener, token, oldPassword, newPassword);

		return task;
	}

	protected BaseResult request(Object... params) {
		ApiClient client = (ApiClient) params[0];
		TaskListener listener = (TaskListener) params[1];
		Object token = params[2];
		BaseResult result = client.modifyPassword((String) params[3], (String) params[4]);

		// If the task is cancelled during the request, listener stays null and deliverResult skips
		// the callback.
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
