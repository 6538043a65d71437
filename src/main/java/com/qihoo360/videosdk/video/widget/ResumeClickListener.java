/*
 * Resume button of the network dialog. It restarts playback and records consent to mobile data, so
 * the receiver does not pause the video on the next change.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.View;

class ResumeClickListener implements android.view.View.OnClickListener {
    final NetworkChangeReceiver receiver;

    ResumeClickListener(NetworkChangeReceiver networkchangereceiver) {
        receiver = networkchangereceiver;
    }

    public void onClick(View v) {
        receiver.player.startPlayback();
        receiver.player.allowMobileData = true;
    }
}
