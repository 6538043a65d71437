/*
 * Answers the dialog that LiveRecordView.showAbandonDialog opens for a clip of kept length that
 * stopped while abandoned was set. OK posts a save-result message with a RecordData built from
 * this dialog's paths when readyToSave is set, and otherwise uploads the clip. Cancel and back
 * discard it through abandonRecord.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.os.Message;

import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.record.core.RecordData;
import com.bralefen.views.CustomDialog;

class AbandonDialogListener extends CustomDialog.OnClickListener {

    final LiveRecordView view;
    final String videoPath, coverPath;

    AbandonDialogListener(LiveRecordView view, String videoPath, String coverPath) {
        this.view = view;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
    }

    @Override public void onCLickOk() {
        // Cleared first because the MSG_SAVE_RESULT handler only calls onRecordSaved while
        // abandoned is false.
        view.abandoned = false;
        if (view.readyToSave.get()) {
            RecordData recordData = RecordData.createFromRecord().setVideo(videoPath).setCover(coverPath)
                    .setAuthor(LoginHelper.getUserId())
                    .setOriginAuthor(view.originAuthor).setOriginNickname(view.originNickname)
                    .setNickname(LoginHelper.getUserVerifiedName())
                    .setRoomId(view.roomId);

            // 32: save result message of LiveRecordView
            Message message = view.handler.obtainMessage(32);
            message.obj = recordData;
            view.handler.sendMessage(message);
        } else {
            // startUpload replaces view.recordData and posts MSG_BUILD_START.
            view.startUpload(videoPath, coverPath);
        }
    }

    @Override public void onClickCancel() {
        view.abandonRecord();
    }

    @Override public void onBackPressed() {
        view.abandonRecord();
    }
}
