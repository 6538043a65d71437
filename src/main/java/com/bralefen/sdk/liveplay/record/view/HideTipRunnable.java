package com.bralefen.sdk.liveplay.record.view;

/**
 * Puts the start tip back after a short-take message has been shown for a while.
 */
final class HideTipRunnable implements Runnable {
    final LiveRecordView liveRecordView;

    HideTipRunnable(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void run() {
        // Restores the start tip, whatever message is showing at that moment.
        liveRecordView.resetTipText();
    }
}
