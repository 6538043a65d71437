/*
 * Confirm handler for the ignore-reason popup. It closes the popup, reads the reasons the user
 * picked, and slides the stored view out, passing those reasons to the callback when the animation
 * ends.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.view.View;

import com.qihoo360.videosdk.ui.common.IgnoreReasonPopup;

import java.util.List;

final class ListPopupClickListener implements View.OnClickListener {
    final View anchor;
    final IgnoreReasonPopup popup;
    final ListCallback callback;

    ListPopupClickListener(final IgnoreReasonPopup popup, final View anchor, final ListCallback callback) {
        this.popup = popup;
        this.anchor = anchor;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        List modify = popup.getClickedReasons();
        PopupHelper.animateHide(anchor, callback, modify);
    }
}
