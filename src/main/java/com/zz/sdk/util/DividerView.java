/*
 * Draws a light gray line that takes the width its parent offers and a fixed height from
 * DisplayUtil.
 */
package com.zz.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * 横跨父视图宽度的细分隔线.
 * 
 */
public class DividerView extends View {

	public DividerView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores heightMeasureSpec, so the parent cannot stretch or shrink the line's height.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), DisplayUtil.dip2px(1));
	}
}
