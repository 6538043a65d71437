/*
 * Reacts to connectivity broadcasts on behalf of the player. Once connected, if the network is not
 * Wi-Fi, the video is playing and mobile data has not been allowed, it pauses playback and shows
 * the network dialog. That dialog's resume button restarts playback and allows mobile data, and
 * its cancel button keeps the video paused. Exceptions are swallowed.
 */
package com.qihoo360.videosdk.video.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qihoo360.videosdk.util.NetworkUtils2;

class NetworkChangeReceiver extends BroadcastReceiver {

    final ScreenVideoPlayer player;

    NetworkChangeReceiver(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }


    public void onReceive(Context context, Intent intent) {
        try {
            String action = "android.net.conn.CONNECTIVITY_CHANGE";
            if (intent != null && action.equals(intent.getAction()) && NetworkUtils2.isConnected(context)) {
                if (player.videoView.isPlaying() && !NetworkUtils2.isWifi(context) && !player.allowMobileData) {
                    player.pauseVideo();
                    player.showNetDialog(new ResumeClickListener(this), new CancelClickListener(this));
                }
            }
        } catch (Exception e) {
        }

    }
}
