/*
 * Runnable that, when run, calls removeAddViews on the grid layout it was built with.
 */
package com.qihoo360.videosdk.ui.common;

class ClickStateRunnable implements Runnable {
    final AbstractGridLayout layout;

    ClickStateRunnable(AbstractGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.removeAddViews();
    }
}
