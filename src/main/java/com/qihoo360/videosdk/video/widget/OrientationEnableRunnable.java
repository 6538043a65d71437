/*
 * Resets the player's reference orientation to -2, which OrientationListener replaces with its
 * next reading. It then turns that listener back on when auto orientation is enabled.
 */
package com.qihoo360.videosdk.video.widget;

class OrientationEnableRunnable implements Runnable {
    final ScreenVideoPlayer player;

    OrientationEnableRunnable(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void run() {
        player.pendingOrientation = -2;
        if (player.autoOrientation) {
            player.orientationListener.enable();
        }
    }
}
