/*
 * Waits for the sheet's exit animation to end, then schedules the real window close.
 */
package com.qihoo360.videosdk.share;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
	final ReportSender dialog;

	DismissAnimationListener(ReportSender dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		DismissRunnable dismissRunnable = new DismissRunnable(this);
		// The close runs 10 ms later on the dialog's handler, not inside this callback;
		// DismissRunnable then calls dismissPopup.
		dialog.handler.postDelayed(dismissRunnable, 10);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
