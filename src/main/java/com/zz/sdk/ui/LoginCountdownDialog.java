/*
 * Builds a dialog in code with no title bar and a transparent window background. It holds a
 * vertical column of a countdown message, a divider and a cancel button. The cancel button closes
 * the dialog through CancelClickListener, and touches outside the dialog do not close it.
 */
package com.zz.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.sdk.util.DisplayUtil;
import com.zz.sdk.util.DividerView;
import com.zz.sdk.util.ImageAsset;

@SuppressWarnings("deprecation")
class LoginCountdownDialog extends Dialog {
	public LoginCountdownDialog(Context context) {
		super(context);
		
		//showing no title
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		//setting background transaprency
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// The title feature is requested above, before setContentView at the end, because Android
		// allows requestFeature only before content is set.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		//background
		layout.setBackgroundDrawable(ImageAsset.LOGIN_BACK.getDrawable(context));
		layout.setPadding(DisplayUtil.dip2px(50), DisplayUtil.dip2px(10), DisplayUtil.dip2px(50), DisplayUtil.dip2px(10));

		TextView textView = new TextView(context);
		//countdown text.
		textView.setTextColor(Color.rgb(255, 113, 1));
		// The message text is fixed, and nothing in this class changes it.
		textView.setText("剩下2秒自动登陆游戏");
		textView.setTextSize(16);
		DividerView hr = new DividerView(context);

		//cancel button.
		Button cancelButton = new Button(context);
		// The button background is a state drawable built from the two auto-cancel images.
		cancelButton.setBackgroundDrawable(ImageAsset.getStateDrawable(context, ImageAsset.AUTO_CANCLE, ImageAsset.AUTO_CANCLE_CLICK));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		cancelButton.setPadding(DisplayUtil.dip2px(35), DisplayUtil.dip2px(12), DisplayUtil.dip2px(35), DisplayUtil.dip2px(12));
		cancelButton.setText("取消");
		
		layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The divider and the button each get a 10 dip top margin to separate them from the item
		// above.
		lp.topMargin = DisplayUtil.dip2px(10);
		layout.addView(hr, lp);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp2.topMargin = DisplayUtil.dip2px(10);
		layout.addView(cancelButton, lp2);
		this.setContentView(layout);
		this.setCanceledOnTouchOutside(false);
	}
}
