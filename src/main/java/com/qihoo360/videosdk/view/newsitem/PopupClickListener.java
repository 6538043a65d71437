/*
 * Confirm handler for the small ignore popup. It closes the popup and slides the stored view out,
 * then calls the callback with a null list because this popup offers no reasons.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.view.View;

import com.qihoo360.videosdk.ui.common.SmallIgnorePopup;

final class PopupClickListener implements View.OnClickListener {
    final SmallIgnorePopup popup;
    final View anchor;
    final ListCallback callback;

    PopupClickListener(final SmallIgnorePopup popup, final View anchor, final ListCallback callback) {
        this.popup = popup;
        this.anchor = anchor;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        PopupHelper.animateHide(anchor, callback, null);
    }
}
