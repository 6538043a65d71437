/*
 * Replays a click that was deferred by a ripple: the adapter item click runs first, then the host
 * view's performClick.
 */
package com.qihoo360.videosdk.ui.common;

class DelayedClickRunnable implements Runnable {
    final TouchRippleHelper helper;

    DelayedClickRunnable(TouchRippleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.performItemClick();
        helper.view.performClick();
    }
}
