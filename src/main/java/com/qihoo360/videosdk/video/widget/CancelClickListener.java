/*
 * Cancel button of the mobile-data dialog shown by NetworkChangeReceiver. It pauses the video of
 * that receiver's player.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final NetworkChangeReceiver receiver;

    CancelClickListener(NetworkChangeReceiver networkchangereceiver) {
        receiver = networkchangereceiver;
    }

    public void onClick(View v) {
        receiver.player.pauseVideo();
    }
}
