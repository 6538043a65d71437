/*
 * Click handler that pauses the ScreenVideoPlayer it was built with. It keeps no state beyond that
 * player.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class ControlsClickListener implements View.OnClickListener {
    final ScreenVideoPlayer player;

    ControlsClickListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void onClick(View v) {
        player.pauseVideo();
    }
}
