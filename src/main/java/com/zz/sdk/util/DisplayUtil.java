/*
 * Converts dp to whole pixels with the system density; the added 0.5 rounds, so 1 dp at density
 * 0.75 gives 1.
 */
package com.zz.sdk.util;

import android.content.res.Resources;

/**
 * 显示相关的工具.
 * 
 */
public class DisplayUtil {
	/**
	 * dp 转为像素, 按系统显示的密度.
	 * 
	 * @param dp
	 *            dp 值
	 * @return 像素值
	 */
	public static int dip2px(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
