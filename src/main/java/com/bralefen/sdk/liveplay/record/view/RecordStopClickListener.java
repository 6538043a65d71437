/*
 * Handles taps on the restart control. When not recording and enough time has passed since the
 * last stop, it starts a new recording and logs the tap event; otherwise it shows a wait toast.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.view.View;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.liveplay.R;

class RecordStopClickListener implements View.OnClickListener {

    final LiveRecordView liveRecordView;

    /**
     * thresholds[1] is the minimum gap, in seconds, between a stop and a restart. Index 0 is read
     * by the toggle listener.
     */
    final int[] thresholds;

    RecordStopClickListener(LiveRecordView liveRecordView, int[] thresholds) {
        this.liveRecordView = liveRecordView;
        this.thresholds = thresholds;
    }

    @Override
    public void onClick(View v) {
        // Taps while recording are ignored. Example: with thresholds[1] = 3, a tap 2500 ms after
        // stopTime shows the delay toast, while one at 3001 ms restarts.
        if (!liveRecordView.recording) {
            //点击重新录制的时间检查
            if (System.currentTimeMillis() - liveRecordView.stopTime > thresholds[1] * 1000) {
                liveRecordView.startRecord();
                EventAgentWrapper.onPlayRecordSubClick(liveRecordView.getContext(),
                        liveRecordView.roomId,
                        liveRecordView.originAuthor);
            } else {
                ToastUtils.showShort(liveRecordView.context, R.string.hj_ui_liveplay_record_delay);
            }
        }
    }

}
