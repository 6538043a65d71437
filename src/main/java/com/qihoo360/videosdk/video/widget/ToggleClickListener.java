/*
 * Starts preparing playback and marks mobile data as allowed, so the network receiver does not
 * pause this video later.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final ScreenVideoPlayer player;

    ToggleClickListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }


    public void onClick(View v) {
        player.preparePlayback();
        player.allowMobileData = true;
    }
}
