package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.liveplay.R;

/**
 * After an encoder failure: tells the user and drops the take.
 */
final class RecordFailedRunnable implements Runnable {
    final LiveRecordView liveRecordView;

    RecordFailedRunnable(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void run() {
        // This shows a toast and changes views, so it has to run on the UI thread.
        ToastUtils.showToast(liveRecordView.getContext(), R.string.hj_ui_liveplay_record_failed);
        liveRecordView.abandonRecord();
    }
}
