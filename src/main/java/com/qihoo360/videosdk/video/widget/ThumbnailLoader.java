/*
 * Runs on its own thread to grab a video frame at seekPosition times 1000 from the clip's uri,
 * e.g. 5000 becomes 5000000. It stores the frame as the player's snapshot for SurfaceCallback to
 * show.
 */
package com.qihoo360.videosdk.video.widget;

import com.qihoo360.videosdk.util.DrawableUtil;

class ThumbnailLoader implements Runnable {
    final SurfaceCallback callback;

    ThumbnailLoader(SurfaceCallback surfacecallback) {
        callback = surfacecallback;
    }

    public void run() {
        if (callback.player.videoData != null && callback.player.videoData.uri != null) {
            callback.player.snapshot = DrawableUtil.getVideoFrame(callback.player.videoData.uri.toString(),
                    callback.player.seekPosition * 1000);
        }
    }
}
