/*
 * Serves as the popup's root view and turns a completed back-key press into the dialog's animated
 * dismiss, passing all other keys to normal dispatch.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class RootLayout extends FrameLayout {
	final ReportSender dialog;

	public RootLayout(ReportSender dialog, Context context) {
		super(context);
		this.dialog = dialog;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result;

		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getKeyDispatcherState() == null) {
				result = super.dispatchKeyEvent(event);
			} else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				if (state != null) {
					state.startTracking(event, this);
				}
				result = true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				// Dismisses only if this view tracked the matching down event and the press was
				// not canceled; otherwise the up event goes to default dispatch.
				if (state != null && state.isTracking(event) && !event.isCanceled()) {
					dialog.dismiss();
					result = true;
				} else {
					result = super.dispatchKeyEvent(event);
				}
			} else {
				result = super.dispatchKeyEvent(event);
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}
}
