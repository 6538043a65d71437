/*
 * Closes the H5 payment activity from either dialog button: confirm reports the payment finished
 * with true, cancel with false, and both dismiss the dialog before finishing the activity.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjbaseui.dialog.TipDialog;
import com.bralefen.sdk.hjbaseui.dialog.TipDialogListener;

class DialogClickListener implements TipDialogListener {
    final H5PayActivity activity;

    DialogClickListener(H5PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(TipDialog dialog) {
        activity.notifyPayFinish(true);
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel(TipDialog dialog) {
        activity.notifyPayFinish(false);
        dialog.dismiss();
        activity.finish();
    }
}
