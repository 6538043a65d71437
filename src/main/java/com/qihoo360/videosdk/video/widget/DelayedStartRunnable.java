package com.qihoo360.videosdk.video.widget;

/**
 * Posted by InfoListener once rendering starts. When run, it calls onVideoReady on that listener's
 * player.
 */
class DelayedStartRunnable implements Runnable {
    final InfoListener listener;

    DelayedStartRunnable(InfoListener infolistener) {
        listener = infolistener;
    }

    public void run() {
        listener.player.onVideoReady();
    }
}
