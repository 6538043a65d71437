/*
 * Waits for the media player's first-rendered-frame event, then calls onVideoReady 100 ms later
 * through DelayedStartRunnable. Other info codes are only logged and are reported as unhandled by
 * returning false.
 */
package com.qihoo360.videosdk.video.widget;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
    final ScreenVideoPlayer player;

    InfoListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public boolean onInfo(MediaPlayer mediaplayer, int what, int extra) {
        player.logDebug("onInfo what ==" + what);
        boolean result = false;
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            result = true;
            player.handler.postDelayed(new DelayedStartRunnable(this), 100L);
        }
        return result;
    }
}
