/*
 * Stops the item's zanAnimView animation and makes it invisible, keeping its layout space.
 */
package com.qihoo360.videosdk.comment;

import android.view.View;

class HideViewRunnable implements Runnable {
    final InfoCommentItemView itemView;

    HideViewRunnable(InfoCommentItemView ci) {
        itemView = ci;
    }

    @Override
    public void run() {
        itemView.zanAnimView.clearAnimation();
        itemView.zanAnimView.setVisibility(View.INVISIBLE);
    }
}
