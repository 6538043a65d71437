package com.bralefen.sdk.hjbaseui.dialog;

import android.view.View;

/**
 * Cancel button of a TipDialog: tells its listener, then closes it.
 */
class TipCancelClickListener implements View.OnClickListener {
    final TipDialog dialog;

    TipCancelClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null; it is told first, while the dialog is still showing.
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog);
        }
        dialog.dismiss();
    }
}
