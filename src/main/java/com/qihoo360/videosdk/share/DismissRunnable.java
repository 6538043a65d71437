/*
 * Runs after the exit animation to close the window and clear the dismissing flag.
 */
package com.qihoo360.videosdk.share;

class DismissRunnable implements Runnable {
	final DismissAnimationListener listener;

	DismissRunnable(DismissAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.dialog.dismissPopup();
	}
}
