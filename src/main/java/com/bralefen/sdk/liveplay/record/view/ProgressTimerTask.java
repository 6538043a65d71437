package com.bralefen.sdk.liveplay.record.view;

import java.util.TimerTask;

/**
 * Each tick asks the view's handler (on the UI thread) to update the recording time.
 */
final class ProgressTimerTask extends TimerTask {
    final LiveRecordView liveRecordView;

    ProgressTimerTask(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so each tick goes through the handler.
        liveRecordView.handler.sendEmptyMessage(LiveRecordView.MSG_UPDATE_TIME);
    }
}
