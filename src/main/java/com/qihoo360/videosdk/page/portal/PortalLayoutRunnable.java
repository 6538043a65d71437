/*
 * Requests layout of a video portal page later; posted 10 ms delayed on SDK versions below 19.
 */
package com.qihoo360.videosdk.page.portal;

class PortalLayoutRunnable implements Runnable {
    final VideoPortalSingleView page;

    PortalLayoutRunnable(VideoPortalSingleView page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.requestLayout();
    }
}
