/*
 * Forwards a finished task's result to its SdkPage only when the page reports that task as
 * current. The token argument is ignored.
 */
package com.zz.sdk.ui;

import android.os.AsyncTask;

import com.zz.sdk.data.result.BaseResult;

/**
 * 页面有关的任务的回调Java对象.
 * 
 */
class PageTaskCallback implements TaskListener {
	/**
	 * 所属页面
	 */
	final SdkPage cache;

	/**
	 * 构造方法
	 * @param cache 所属页面
	 */
	PageTaskCallback(SdkPage cache){
		this.cache= cache;
	}
	
	@Override
	public void onTaskResult(AsyncTask task, Object data, BaseResult result) {
		// 只处理页面当前的任务的结果
		if (cache.isCurrentTask(task)) {
			cache.onResult(result);
		}
	}

}
