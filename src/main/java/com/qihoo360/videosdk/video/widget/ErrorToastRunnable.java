/*
 * Shows a short "not supported" toast, returns the player to its ready state, drops every pending
 * callback and message on its handler and sets the video view's background colour. Any exception
 * is swallowed, so the runnable cannot break the thread that runs it.
 */
package com.qihoo360.videosdk.video.widget;

import android.widget.Toast;

import com.qihoo360.videosdk.R;

class ErrorToastRunnable implements Runnable {
    final ScreenVideoPlayer player;

    ErrorToastRunnable(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void run() {
        try {
            String errorText = player.getResources().getString(R.string.video_error_notsupport);
            Toast toast = Toast.makeText(player.getContext(), errorText, Toast.LENGTH_SHORT);
            toast.show();
            player.showReadyState();
            player.handler.removeCallbacksAndMessages(null);
            player.videoView.setBackgroundColor(-16777216);
        } catch (Exception e) {
        }
    }
}
