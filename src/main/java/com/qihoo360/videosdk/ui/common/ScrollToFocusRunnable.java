/*
 * Selects whatever ScrollTitle's focusPosition is when this runs, not what it was when posted.
 */
package com.qihoo360.videosdk.ui.common;

class ScrollToFocusRunnable implements Runnable {
    final ScrollTitle title;

    ScrollToFocusRunnable(ScrollTitle title) {
        this.title = title;
    }

    @Override
    public void run() {
        title.selectItem(title.focusPosition);
    }
}
