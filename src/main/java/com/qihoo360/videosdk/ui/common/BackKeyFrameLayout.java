/*
 * Root frame of the ignore-reason popup that closes it on a full back press. The first back key
 * down is tracked and consumed, and the matching up, if tracked and not canceled, dismisses the
 * popup. Any other key event, or a back event when no dispatcher state exists, goes to the normal
 * FrameLayout handling.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class BackKeyFrameLayout extends FrameLayout {

	final IgnoreReasonPopup popup;
	
	public BackKeyFrameLayout(IgnoreReasonPopup popup, Context context) {
		super(context);
		this.popup = popup;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (getKeyDispatcherState() == null) {
				return super.dispatchKeyEvent(event);
			}

			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				if (state != null) {
					state.startTracking(event, this);
				}
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				if (state != null && state.isTracking(event)
						&& !event.isCanceled()) {
					popup.dismiss();
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
