/*
 * Handles CommonDialog2's left button. It runs the dialog's left listener if one is set when
 * clicked, then dismisses the dialog in every case.
 */
package com.qihoo360.videosdk.ui.common;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final CommonDialog2 dialog;

    PositiveClickListener(CommonDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.leftClickListener != null) {
            dialog.leftClickListener.onClick(v);
        }
        dialog.dismiss();
    }

}
