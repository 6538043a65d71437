/*
 * Requests a new layout of a portal channel page when a handler runs it.
 */
package com.qihoo360.videosdk.page.portal;

class PageLayoutRunnable implements Runnable {
    final PortalChannelView page;

    PageLayoutRunnable(PortalChannelView page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.requestLayout();
    }
}
