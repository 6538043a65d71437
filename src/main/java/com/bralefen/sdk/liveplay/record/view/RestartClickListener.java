/*
 * Hands every tap straight to LiveRecordView.restartRecord, which decides how the take is dropped
 * and recording restarts.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.view.View;

/**
 * Drops the current take and records again.
 */
final class RestartClickListener implements View.OnClickListener {
    final LiveRecordView liveRecordView;

    RestartClickListener(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onClick(View v) {
        liveRecordView.restartRecord();
    }
}
