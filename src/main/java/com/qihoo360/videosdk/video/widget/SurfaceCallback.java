/*
 * Ties the video surface's lifecycle to the player. On destroy it recycles the old snapshot and,
 * unless the player is released, starts a thread that grabs a frame at the seek position. On the
 * next create, that frame is shown in shadowView. A size change while the player is prepared
 * re-sends message 4, removing any queued copy first so only one is pending.
 */
package com.qihoo360.videosdk.video.widget;

import android.view.SurfaceHolder;
import android.view.View;

class SurfaceCallback implements android.view.SurfaceHolder.Callback {
    final ScreenVideoPlayer player;

    SurfaceCallback(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The new surface size is stored as text, e.g. "1280,720".
        player.currentUrl = width + "," + height;
        if (player.state == PlayState.PREPARED) {
            player.handler.removeMessages(4);
            player.handler.sendEmptyMessage(4);
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        // A recycled bitmap cannot be drawn, so only a live snapshot is shown.
        if (player.snapshot != null && !player.snapshot.isRecycled()) {
            player.shadowView.setImageBitmap(player.snapshot);
            player.shadowView.setVisibility(View.VISIBLE);
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

        try {
            if (null != player.snapshot) {
                player.shadowView.setImageBitmap(null);
                player.snapshot.recycle();
                player.snapshot = null;
            }
            // No frame is fetched once the player is released or has no clip uri.
            if (!player.released && player.videoData != null && player.videoData.uri != null) {
                Thread thread = new Thread(new ThumbnailLoader(this));
                thread.start();
            }
        } catch (Throwable e) {
            if (player.logEnabled) {
                e.printStackTrace();
            }
        }
    }
}
