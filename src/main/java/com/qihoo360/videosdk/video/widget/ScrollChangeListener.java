/*
 * Keeps the player placed against its anchor while the view tree scrolls. updatePosition runs only
 * when both the video container and the anchor view exist.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.ViewTreeObserver;

class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    final ScreenVideoPlayer player;

    ScrollChangeListener(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }


    @Override
    public void onScrollChanged() {
        if(player.videoContainer != null && player.anchorView != null) {
            player.updatePosition();
        }
    }
}
