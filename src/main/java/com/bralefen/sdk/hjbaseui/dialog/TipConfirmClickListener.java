package com.bralefen.sdk.hjbaseui.dialog;

import android.view.View;

/**
 * Confirm button of a TipDialog: tells its listener, then closes it.
 */
class TipConfirmClickListener implements View.OnClickListener {
    final TipDialog dialog;

    TipConfirmClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog);
        }
        // Dismissed whether or not a listener is set, and only after the listener has returned.
        dialog.dismiss();
    }
}
