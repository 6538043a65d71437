/*
 * Root frame of SmallIgnorePopup, which dismisses that popup on a completed back press using the
 * same tracking as BackKeyFrameLayout.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class SmallBackKeyFrameLayout extends FrameLayout {

    final SmallIgnorePopup popup;

    public SmallBackKeyFrameLayout(SmallIgnorePopup popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Without a dispatcher state the down and up cannot be paired, so the event gets
            // default handling.
            if (getKeyDispatcherState() == null) {
                return super.dispatchKeyEvent(event);
            }

            // Only the first down is tracked and consumed. Repeats from holding the key fall
            // through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.startTracking(event, this);
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                // Dismiss only when this up matches a down that was tracked here and the event was
                // not canceled. Otherwise the up falls through.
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
