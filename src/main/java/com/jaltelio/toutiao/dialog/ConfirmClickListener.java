/*
 * Handles the confirm button of a ListDialog by reporting the dialog's selected index to its
 * callback, if one is set, then dismissing.
 */
package com.jaltelio.toutiao.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ListDialog dialog;

    ConfirmClickListener(ListDialog listDialog) {
        dialog = listDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onSelected(dialog.selectedIndex);
        }
        dialog.dialog.dismiss();
    }
}
