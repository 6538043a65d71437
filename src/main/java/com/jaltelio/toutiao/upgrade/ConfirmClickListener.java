/*
 * Handles the upgrade dialog's confirm button: calls the dialog's callback when one is set, then
 * always dismisses the underlying dialog.
 */
package com.jaltelio.toutiao.upgrade;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;

    ConfirmClickListener(UpgradeDialog upgradeDialog) {
        dialog = upgradeDialog;
    }

    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm(v);
        }

        dialog.dialog.dismiss();
    }

}
