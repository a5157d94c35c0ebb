package com.zz.sdk.ui;

/**
 * 页面交给显示它的界面的动作.
 * 
 */
public abstract class PageAction {
	/**
	 * 刷新页面
	 */
	public abstract void refresh();
}
