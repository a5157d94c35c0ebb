/*
 * Registers an account on a background thread through the client, using a name, a password and a
 * third string. The result goes to a TaskListener on the main thread along with the caller's
 * token. The listener is stored only if the task is not cancelled when the call returns, and
 * deliverResult calls it at most once before clearing it.
 */
package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

class ThreeArgRequestTask extends AsyncTask {

	/**
	 * 回调使用的对象
	 */
	private Object token;

	/**
	 * 回调对象引用
	 */
	private TaskListener listener;

	private ThreeArgRequestTask() {
	}

	/**
	 * 开始任务执行
	 * 
	 * @param loginName
	 *            任务参数
	 * @param listener
	 *            回调对象
	 * @param password
	 *            第二任务参数
	 * @param token
	 *            token对象
	 * @return 任务对象
	 */
	protected static AsyncTask start(ApiClient client, TaskListener listener,
			Object token, String loginName, String password, String pkg) {
		ThreeArgRequestTask task = new ThreeArgRequestTask();
		// The argument order sets the indexes request reads: 0 client, 1 listener, 2 token, 3 to 5
		// the register arguments.
		task.execute(client, listener, token, loginName, password, pkg);

		return task;
	}

	protected BaseResult request(Object... params) {
		ApiClient client = (ApiClient) params[0];
		TaskListener listener = (TaskListener) params[1];
		Object token = params[2];
		BaseResult result = client.register((String) params[3], (String) params[4],
				(String) params[5]);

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

		// Clearing both fields after delivery releases the task's references to the caller.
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
