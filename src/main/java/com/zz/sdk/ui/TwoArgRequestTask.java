/*
 * Logs in with a name and password through the client on a background thread and reports the
 * result to a TaskListener on the main thread, passing back the caller's token. The listener and
 * token are stored only if the task was not cancelled when login returns. deliverResult invokes
 * the listener once and then drops both references.
 */
package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

/**
 * 有两个参数并可以撤销的任务.
 * 
 */
class TwoArgRequestTask extends AsyncTask {

	/**
	 * 回调使用的对象
	 */
	private Object token;
	/**
	 * 回调对象引用
	 */
	private TaskListener listener;
	
	private TwoArgRequestTask(){}
	
	/**
	 * 开始任务执行
	 * @param client 接口客户端
	 * @param listener 回调对象
	 * @param token token对象
	 * @param loginName 任务参数
	 * @return 任务对象
	 */
	protected static AsyncTask start(ApiClient client,
			TaskListener listener, Object token, String loginName, String password) {
		TwoArgRequestTask task = new TwoArgRequestTask();
		// Positions matter here: request casts index 0 to ApiClient, 1 to TaskListener, and reads
		// 3 and 4 as the login strings.
		task.execute(client, listener, token, loginName, password);

		return task;
	}

	protected BaseResult request(Object... params) {
		ApiClient client = (ApiClient) params[0];
		TaskListener listener = (TaskListener) params[1];
		Object token = params[2];
		BaseResult result = client.login((String) params[3], (String)params[4]);
		
		// A task cancelled before login returns keeps listener null, so no callback fires.
		if(!isCancelled()){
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
