package com.qihoo360.videosdk.ui.common;

import android.view.View;

/**
 * Dismisses the small popup when its backdrop is tapped.
 */
class SmallDismissClickListener implements View.OnClickListener {

    final SmallIgnorePopup popup;

    SmallDismissClickListener(SmallIgnorePopup popup) {
        this.popup = popup;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
