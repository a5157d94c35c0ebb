/*
 * Gives each constant the id BASE_ID plus its ordinal; with _MAX_ the only constant, its id is
 * BASE_ID, 0x1000.
 */
package com.zz.sdk.ui;

/**
 * 通用的UI元素, UiElement 的ID接在其后.
 * 
 */
public enum CommonElement implements Identifiable {
	/**
	 * _MAX_ must stay last: its id is where UiElement's ids start.
	 */
	_MAX_,
	;

	/**
	 * View ids must be positive.
	 */
	protected static final int BASE_ID = 0x1000;

	@Override
	public final int getId() {
		return BASE_ID + this.ordinal();
	}
}
