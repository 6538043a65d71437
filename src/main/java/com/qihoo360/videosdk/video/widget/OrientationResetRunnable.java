/*
 * Clears the stored reference angle back to the -2 marker and re-enables OrientationListener when
 * auto orientation is on. The next reading then becomes the new baseline.
 */
package com.qihoo360.videosdk.video.widget;

class OrientationResetRunnable implements Runnable {
    final ScreenVideoPlayer player;

    OrientationResetRunnable(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void run() {
        player.pendingOrientation = -2;
        if (player.autoOrientation) {
            player.orientationListener.enable();
        }
    }
}
