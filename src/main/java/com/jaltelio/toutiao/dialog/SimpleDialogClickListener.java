/*
 * Handles both buttons of a SimpleDialog. By view id it calls onConfirm on confirmCallback for the
 * positive button or on callback for the negative one, skipping a null callback, then dismisses.
 */
package com.jaltelio.toutiao.dialog;

import android.view.View;

import com.jaltelio.toutiao.R;

class SimpleDialogClickListener implements View.OnClickListener {
    final SimpleDialog dialog;

    SimpleDialogClickListener(SimpleDialog simpleDialog) {
        dialog = simpleDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_positive_button:
                if (dialog.confirmCallback != null) {
                    dialog.confirmCallback.onConfirm(view);
                }
                break;
            case R.id.dialog_negative_button:
                if (dialog.callback != null) {
                    dialog.callback.onConfirm(view);
                }
                break;
            default:
                break;

        }
        // Dismisses after every click, whatever the button or callback, through the reference set
        // by buildDialog.
        dialog.dialog.dismiss();
    }
}
