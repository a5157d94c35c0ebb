package com.zz.sdk.ui;

/**
 * 页面清理任务.
 * 
 */
class CacheCleanupTask implements Runnable {
	/**
	 * 所属页面
	 */
	final SdkPage cache;
	/**
	 * 构造方法
	 * @param cache 所属页面
	 */
	CacheCleanupTask(SdkPage cache) {
		this.cache=cache;
	}
	
	@Override
	public void run() {
		// The page is cleaned up first and then reloaded, on whichever thread runs this.
		cache.cleanup();
		cache.reload();
	}

}
