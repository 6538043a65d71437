/*
 * Handles the exit prompt: confirming only closes the dialog and keeps the payment screen open,
 * while cancelling closes the dialog and then finishes the owning activity.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjbaseui.dialog.TipDialog;
import com.bralefen.sdk.hjbaseui.dialog.TipDialogListener;

/**
 * 退出。提示弹窗信息监听类
 */
/* package */
class ExitDialogListener implements TipDialogListener {

    final PaymentBaseActivity activity;

    ExitDialogListener(PaymentBaseActivity context) {
        this.activity = context;
    }

    @Override
    public void onConfirm(TipDialog tipDialog) {
        tipDialog.dismiss();
    }

    @Override
    public void onCancel(TipDialog tipDialog) {
        tipDialog.dismiss();
        activity.finish();
    }
}
