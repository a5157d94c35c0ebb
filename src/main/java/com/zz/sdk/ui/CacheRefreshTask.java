package com.zz.sdk.ui;

/**
 * 页面刷新任务.
 * 
 */
class CacheRefreshTask extends PageAction {
	
	/**
	 * 所属页面
	 */
	final SdkPage cache;
	
	/**
	 * 构造方法
	 * @param cache 所属页面
	 */
	CacheRefreshTask(SdkPage cache) {
		this.cache=cache;
	}

	
	@Override
	public void refresh() {
		// Each refresh of this action asks the owning page to refresh its data.
		cache.refreshData();
	}

}
