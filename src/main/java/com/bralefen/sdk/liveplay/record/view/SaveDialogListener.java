/*
 * Answers the save dialog that showGiveUpDialog opens after an upload failed. OK and cancel both
 * set abandoned and close the panel through abandonRecord, and cancel first deletes the recorder's
 * output files. Back closes the panel without either step.
 */
package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.liveplay.record.core.ScreenVideoRecorder;
import com.bralefen.views.CustomDialog;

class SaveDialogListener extends CustomDialog.OnClickListener {

    final LiveRecordView view;

    SaveDialogListener(LiveRecordView view) {
        this.view = view;
    }

    @Override public void onCLickOk() {
        view.abandoned = true;
        view.abandonRecord();
    }

    @Override public void onClickCancel() {
        view.abandoned = true;
        ScreenVideoRecorder.getInstance().deleteOutputFiles();
        view.abandonRecord();
    }

    @Override public void onBackPressed() {
        view.abandonRecord();
    }
}
