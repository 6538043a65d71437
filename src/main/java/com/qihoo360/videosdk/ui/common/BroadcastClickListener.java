/*
 * Handles CommonDialog2's middle button. It sends a local broadcast with the dialog's action
 * string and the extra APULL_ACTION_DIALOG_RET_EXT set to true, then runs the dialog's middle
 * listener if one is set, then dismisses. The listener is read at click time, so one set after
 * construction still runs.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

class BroadcastClickListener implements View.OnClickListener {
    final CommonDialog2 dialog;
    final String action;

    BroadcastClickListener(CommonDialog2 dialog, String action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(action);
        i.putExtra("APULL_ACTION_DIALOG_RET_EXT", true);
        LocalBroadcastManager.getInstance(dialog.context).sendBroadcast(i);
        if (dialog.middleClickListener != null) {
            dialog.middleClickListener.onClick(v);
        }
        dialog.dismiss();
    }

}
