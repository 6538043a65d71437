/*
 * Handles taps on the record toggle. While recording, a tap acts only after the segment has run
 * past thresholds[0] seconds; it then either stops and saves, or calls stopRecordVideo and returns
 * to the idle buttons. When idle, a tap only resets the buttons.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.view.View;

class RecordToggleClickListener implements View.OnClickListener {

    final LiveRecordView liveRecordView;

    final int[] thresholds;

    RecordToggleClickListener(LiveRecordView liveRecordView, int[] thresholds) {
        this.liveRecordView = liveRecordView;
        this.thresholds = thresholds;
    }

    @Override
    public void onClick(View v) {
        if (liveRecordView.recording) {
            //点击暂停的时间检查
            long duration = System.currentTimeMillis() - liveRecordView.startTime;
            // Example: with thresholds[0] = 1, a tap 800 ms after startTime does nothing. At 1500
            // ms it stops, saving if 1500 exceeds minRecordTime, which is compared here in
            // milliseconds.
            if (duration > thresholds[0] * 1000) {
                if (duration > LiveRecordView.minRecordTime) { // 单段录制满足最短时长，点击停止后直接保存
                    liveRecordView.resetTipText();
                    liveRecordView.stopRecord(false);
                } else { // 单段录制小于指定时长
                    liveRecordView.stopRecordVideo(true, true, 4);
                    showIdleUi();
                }
            }
        } else {
            showIdleUi();
        }
    }

    /**
     * Shows start and the small-video icon and hides stop and restart. It rewrites the count only
     * when smallVideoCount differs from smallVideoCountBase.
     */
    public void showIdleUi() {
        liveRecordView.stopButton.setVisibility(View.INVISIBLE);
        liveRecordView.startButton.setVisibility(View.VISIBLE);
        liveRecordView.restartButton.setVisibility(View.INVISIBLE);
        liveRecordView.goodSmallVideoIcon.setVisibility(View.VISIBLE);
        if (liveRecordView.smallVideoCountBase != liveRecordView.smallVideoCount) {
            liveRecordView.setSmallVideoCount(liveRecordView.smallVideoCount);
        }
    }

}
