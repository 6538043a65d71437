package com.bralefen.sdk.liveplay.record.view;

/**
 * Closes the first-use tips popup shown above the start button.
 */
final class HideTipsRunnable implements Runnable {
    final LiveRecordView liveRecordView;

    HideTipsRunnable(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void run() {
        // Delegates to LiveRecordView, which holds the popup and its state.
        liveRecordView.dismissTipsPopup();
    }
}
