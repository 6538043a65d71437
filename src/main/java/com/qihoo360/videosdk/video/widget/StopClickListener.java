/*
 * Click handler that returns the player to its ready state through showReadyState.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final ScreenVideoPlayer player;

    StopClickListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void onClick(View v) {
        player.showReadyState();
    }
}
