/*
 * Answers the dialog shown while a clip is building. OK posts the view's recordData as a
 * save-result message, but only if readyToSave is set. Cancel sets abandoned, which abandonRecord
 * clears again after notifying the listener. Back discards the clip without setting the flag.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.os.Message;

import com.bralefen.views.CustomDialog;

class GiveUpDialogListener extends CustomDialog.OnClickListener {

    final LiveRecordView view;

    GiveUpDialogListener(LiveRecordView view) {
        this.view = view;
    }

    @Override public void onCLickOk() {
        if (view.readyToSave.get()) {
            // 32: save result message of LiveRecordView
            Message message = view.handler.obtainMessage(32);
            message.obj = view.recordData;
            view.handler.sendMessage(message);
        }
    }

    @Override public void onClickCancel() {
        view.abandoned = true;
        view.abandonRecord();
    }

    @Override public void onBackPressed() {
        view.abandonRecord();
    }
}
