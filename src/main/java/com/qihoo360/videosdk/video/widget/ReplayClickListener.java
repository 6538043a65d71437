/*
 * Restarts the video through replay and marks mobile data as allowed, so later network changes do
 * not pause it.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final ScreenVideoPlayer player;

    ReplayClickListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void onClick(View v) {
        player.replay();
        player.allowMobileData = true;
    }
}
