/*
 * Posted after a page load, it smooth-scrolls the list back by the footer height plus two pixels
 * over 200 ms.
 */
package com.qihoo360.videosdk.video.view;

/**
 * 加载完成后将列表回滚footer的高度
 */
class ScrollToFooterTask implements Runnable {
    final SimpleRefreshListView listView;

    ScrollToFooterTask(SimpleRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        int footerHeight = listView.getFooterViewHeight();
        listView.smoothScrollBy(-footerHeight - 2, 200);
    }
}
