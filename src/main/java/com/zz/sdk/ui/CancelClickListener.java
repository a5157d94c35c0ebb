/*
 * Closes the LoginCountdownDialog it was built with on click. That dialog sets it on its cancel
 * button.
 */
package com.zz.sdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final LoginCountdownDialog dialog;

	CancelClickListener(LoginCountdownDialog dialog){
		this.dialog=dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}
}
