package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;

/**
 * 任务结果的回调.
 * 
 */
interface TaskListener {
	/**
	 * 任务完成
	 * 
	 * @param task
	 *            任务对象
	 * @param token
	 *            开始任务时给出的token对象
	 * @param result
	 *            服务器的结果
	 */
	void onTaskResult(AsyncTask task, Object token, BaseResult result);
}
