/*
 * Runnable that asks the held view for a new layout pass whenever it is run.
 */
package com.qihoo360.videosdk.page.portal;

class LayoutRequestTask implements Runnable {
    final VideoPortalSingleView view;

    LayoutRequestTask(VideoPortalSingleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
