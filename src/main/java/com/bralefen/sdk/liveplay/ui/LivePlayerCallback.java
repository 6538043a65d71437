/*
 * Forwards the live player's prepare, completion and size events to its LivePlayFragment, and
 * drops every other player event.
 */
package com.bralefen.sdk.liveplay.ui;

import com.qihoo.livecloud.OnLiveCloudCallback;

import java.nio.ByteBuffer;

/**
 * Starts the live stream once prepared and then brings the video in front of the background.
 */
class LivePlayerCallback implements OnLiveCloudCallback {
    /**
     * The player field is read from this fragment on each event, not captured once.
     */
    final LivePlayFragment fragment;

    LivePlayerCallback(LivePlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared() {
        // The fragment clears player when it releases it, so a prepare that finishes after the
        // release starts nothing.
        if (fragment.player != null) {
            fragment.player.start();
            // Start is requested first, so the fragment is told only after playback was asked to
            // begin.
            fragment.onCreatePartnerChannel();
        }
    }

    @Override
    public void onBufferingUpdate(int percent, int seek) {
    }

    @Override
    public void onProgressChange(int current, int total) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onCompletion() {
        fragment.onLiveEnded();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        fragment.onSizeChanged(width, height);
    }

    @Override
    public void onInfo(int what, long extra) {
    }

    @Override
    public void onError(int what, long extra) {
    }

    @Override
    public void onDvRenderCb(long arg0, long arg1) {
    }

    @Override
    public void onCapMsg(int arg0, int arg1, int arg2, int arg3, ByteBuffer buffer, long arg5) {
    }
}
