/*
 * Keeps the title and confirm text in step with the reason group. A value of 0 restores the texts
 * init set. Any other value is shown in green inside the selection title format, and the button
 * switches to its confirm text.
 */
package com.qihoo360.videosdk.ui.common;

import android.text.Html;

import com.qihoo360.videosdk.R;

class ReasonChangeListener implements OnIndexSelectedListener {

	final IgnoreReasonPopup popup;
	
	ReasonChangeListener(IgnoreReasonPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onIndexSelected(int selectedIndex) {
		if (selectedIndex == 0) {
			popup.titleView.setText(popup.context.getResources().getString(
					R.string.ignore_reason_title));
			popup.confirmButton.setText(popup.context.getResources().getString(
					R.string.ignore_dont_care));
		} else {
			// Html.fromHtml renders the font tag, so a value of 3 appears as a green "3" in the
			// title.
			String str = "<font color='#29a600'>" + selectedIndex + "</font>";
			popup.titleView.setText(Html.fromHtml(String.format(
					popup.context.getResources().getString(
							R.string.ignore_reason_title_select), str)));
			popup.confirmButton.setText(popup.context.getResources().getString(
					R.string.ignore_makesure));
		}
	}
}
