/*
 * Replays a completed video and otherwise starts playback. Either way the tap counts as consent to
 * mobile data, so NetworkChangeReceiver no longer pauses it.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class PlayPauseClickListener implements android.view.View.OnClickListener {
    final ScreenVideoPlayer player;

    PlayPauseClickListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void onClick(View v) {
        if (player.state == PlayState.COMPLETED) {
            player.replay();
        } else {
            player.startPlayback();
        }
        player.allowMobileData = true;
    }
}
