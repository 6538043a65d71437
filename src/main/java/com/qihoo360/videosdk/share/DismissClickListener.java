/*
 * Sends taps that reach the popup's root view to the dialog's animated dismiss.
 */
package com.qihoo360.videosdk.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ReportSender dialog;

	DismissClickListener(ReportSender dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
