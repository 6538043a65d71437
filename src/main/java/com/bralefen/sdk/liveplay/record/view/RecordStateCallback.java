package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.liveplay.record.core.VideoRecorder;

class RecordStateCallback extends VideoRecorder.RecordCallback {

    final LiveRecordView liveRecordView;

    RecordStateCallback(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onRecordResult(VideoRecorder.RecordResult result) {
        liveRecordView.handleResult(result);
    }

    @Override
    public void onRecordStart() {
        //开始录制
        liveRecordView.startTime = System.currentTimeMillis();
        liveRecordView.onRecordStarted();
    }

}
