package com.zz.sdk.ui;

/**
 * 有ID的元素.
 * 
 */
public interface Identifiable {
	/**
	 * @return 元素的ID
	 */
	int getId();
}
