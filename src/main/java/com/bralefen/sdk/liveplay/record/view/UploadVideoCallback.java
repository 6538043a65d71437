/*
 * Relays upload events to LiveRecordView's handler as messages. Code 31 carries progress as a
 * percentage, 32 carries recordData after success, and 33 reports failure. Success always sets
 * readyToSave, but sends 32 only while the activity is not stopped and no confirm dialog is
 * showing.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.os.Message;
import android.support.annotation.UiThread;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.liveplay.record.core.UploadCallback;

class UploadVideoCallback extends UploadCallback {

    final LiveRecordView liveRecordView;

    final String videoPath;

    UploadVideoCallback(LiveRecordView liveRecordView, String videoPath) {
        this.liveRecordView = liveRecordView;
        this.videoPath = videoPath;
    }

    @Override
    @UiThread
    public void onSuccess() {
        LogUtils.f("record", "mUploadVideoHelper onUpLoadSuccess video=" + videoPath);
        if (!liveRecordView.activityStopped && (liveRecordView.confirmDialog == null || !liveRecordView.confirmDialog.isShowing())) {
            // readyToSave is set before the message is sent, so whatever handles code 32 already
            // sees it true.
            liveRecordView.readyToSave.set(true);
            Message msg = liveRecordView.handler.obtainMessage(32);
            msg.obj = liveRecordView.recordData;
            liveRecordView.handler.sendMessage(msg);
        } else {
            liveRecordView.readyToSave.set(true);
        }
    }

    @Override
    @UiThread
    public void onError(String msg) {
        LogUtils.f("record", "mUploadVideoHelper onUploadFaild video=" + videoPath + ", msg=" + msg);
        //上传失败
        liveRecordView.handler.sendEmptyMessage(33);
    }

    @Override
    @UiThread
    public void onStatus(String msg) {
        LogUtils.f("record", "mUploadVideoHelper onPreExecute msg=" + msg);
    }

    @Override
    @UiThread
    public void onProgress(float progress) {
        LogUtils.d("record", "mUploadVideoHelper onProgressUpdate progress=" + progress);
        Message msg = liveRecordView.handler.obtainMessage(31);
        // The progress value is scaled by 100 and truncated: 0.456f gives 45.
        msg.arg1 = (int) (progress * 100);
        liveRecordView.handler.sendMessage(msg);
    }

}
