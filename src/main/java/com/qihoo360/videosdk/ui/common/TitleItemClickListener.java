/*
 * Forwards a title click to ScrollTitle's listener, passing the title view captured at creation.
 * If the listener is null at click time, nothing happens.
 */
package com.qihoo360.videosdk.ui.common;

import android.view.View;

class TitleItemClickListener implements View.OnClickListener {
    final ScrollTitle title;
    final ColorTextRedDotView view;

    TitleItemClickListener(ScrollTitle title, ColorTextRedDotView v) {
        this.title = title;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        if (title.itemClickListener != null) {
            title.itemClickListener.onItemClick(view);
        }
    }
}
