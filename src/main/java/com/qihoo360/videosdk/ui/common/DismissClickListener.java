package com.qihoo360.videosdk.ui.common;

import android.view.View;

/**
 * Dismisses the reason popup when the dim area around the content is tapped.
 */
class DismissClickListener implements View.OnClickListener {

	final IgnoreReasonPopup popup;
	
	DismissClickListener(IgnoreReasonPopup popup) {
		this.popup = popup;
	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
