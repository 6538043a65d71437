/*
 * Smooth-scrolls the list by a negative distance equal to its footer height plus 2 pixels, over
 * 200 ms.
 */
package com.qihoo360.videosdk.comment;

class FooterScrollRunnable implements Runnable {
    final CommentListView listView;

    FooterScrollRunnable(CommentListView clv) {
        listView = clv;
    }

    @Override
    public void run() {
        listView.smoothScrollBy(-1 * (listView.getFooterViewHeight() + 2), 200);
    }
}
