package com.qihoo360.videosdk.video.widget;

import android.view.ViewGroup;

/**
 * Takes the player out of the window once its hide animation has run.
 */
class RemoveViewTask implements Runnable {

    final ScreenVideoPlayer player;

    RemoveViewTask(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    @Override
    public void run() {
        // If the player has no parent, or its parent is not a ViewGroup, nothing is removed.
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }
}
