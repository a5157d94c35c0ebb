/*
 * Loads PNG resources from this class's package by lowercased constant name, so AUTO_CANCLE reads
 * "auto_cancle.png"; the path has no leading slash and so is resolved relative to the package.
 * getStateDrawable joins two such images into one drawable that changes when pressed.
 */
package com.zz.sdk.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * jar 中的图片资源, 每项对应本包下的一个 PNG (名称的小写).
 * 
 */
public enum ImageAsset {
	/** 自动登录对话框的背景 */
	LOGIN_BACK,
	/** 提示项的下划线 */
	LOGIN_UNDER_LINE,
	/** 取消按钮 */
	AUTO_CANCLE,
	/** 取消按钮按下 */
	AUTO_CANCLE_CLICK;

	/**
	 * 从 jar 的资源读取图片.
	 * 
	 * @param context
	 *            上下文对象
	 * @return 图片
	 */
	public Drawable getDrawable(Context context) {
		try (InputStream in = ImageAsset.class.getResourceAsStream(name().toLowerCase() + ".png")) {
			return new BitmapDrawable(context.getResources(), in);
		} catch (IOException e) {
			// An IOException, such as one from closing the stream, is rethrown unchecked so
			// callers need no try.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 获取按下时显示另一图片的状态图.
	 * 
	 * @param context
	 *            上下文对象
	 * @param normal
	 *            普通状态
	 * @param pressed
	 *            按下状态
	 * @return 状态图
	 */
	public static Drawable getStateDrawable(Context context, ImageAsset normal,
			ImageAsset pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed },
				pressed.getDrawable(context));
		// The empty state set matches every state, and StateListDrawable uses the first entry that
		// matches, so this one must come after the pressed entry.
		drawable.addState(new int[0], normal.getDrawable(context));
		return drawable;
	}
}
