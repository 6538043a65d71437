/*
 * Checks again every 2 seconds while seekPosition and the view's current position are both 0. It
 * calls onVideoReady as soon as either one is not 0.
 */
package com.qihoo360.videosdk.video.widget;

class ProgressPollRunnable implements Runnable {
    final ScreenVideoPlayer player;

    ProgressPollRunnable(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void run() {
        if (player.seekPosition == 0 && player.seekPosition == player.videoView.getCurrentPosition()) {
            player.handler.postDelayed(this, 2000L);
        } else {
            player.onVideoReady();
        }
    }
}
