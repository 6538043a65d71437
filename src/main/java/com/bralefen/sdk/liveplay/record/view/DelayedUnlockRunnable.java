/*
 * Only clears LiveRecordView.clickLocked when run, letting LiveRecordView.onClick act on taps
 * again.
 */
package com.bralefen.sdk.liveplay.record.view;

/**
 * Ends the one-second click lock of LiveRecordView.onClick.
 */
final class DelayedUnlockRunnable implements Runnable {
    final LiveRecordView liveRecordView;

    DelayedUnlockRunnable(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void run() {
        liveRecordView.clickLocked = false;
    }
}
