/*
 * Scrolls the RefreshListView up by its footer height plus 2 px over 200 ms, which moves the
 * footer out of view.
 */
package com.qihoo360.videosdk.ui.common;

class FooterScrollRunnable implements Runnable {

    final RefreshListView listView;

    FooterScrollRunnable(RefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.smoothScrollBy(-listView.getFooterViewHeight() - 2, 200);
    }
}
