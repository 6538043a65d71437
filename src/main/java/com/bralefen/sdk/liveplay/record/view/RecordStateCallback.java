/*
 * Forwards recorder events to LiveRecordView. A start stamps startTime and notifies the view, and
 * a result passes the stopped recording on.
 */
package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.liveplay.record.core.RecordCallback;
import com.bralefen.sdk.liveplay.record.core.RecordResult;

class RecordStateCallback extends RecordCallback {

    final LiveRecordView liveRecordView;

    RecordStateCallback(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onResult(RecordResult result) {
        liveRecordView.onRecordStopped(result);
    }

    @Override
    public void onStart() {
        //开始录制
        liveRecordView.startTime = System.currentTimeMillis();
        // startTime is set before the view is told, so the toggle listener's pause check measures
        // from this moment.
        liveRecordView.onRecordStarted();
    }

}
