/*
 * Passes each LiveCloudPlayer event to the owning ReplayManager's playListener. Buffering, size
 * and error events also go to the manager's ReplayListener when one is set. The render and capture
 * callbacks do nothing.
 */
package com.bralefen.sdk.liveplay.replay2;

import com.qihoo.livecloud.OnLiveCloudCallback;

import java.nio.ByteBuffer;

class ReplayPlayerCallback implements OnLiveCloudCallback {

    final ReplayManager owner;

    ReplayPlayerCallback(ReplayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        // playListener is called without a null check, so it must be set on the owner before the
        // player prepares.
        owner.playListener.onPrepared();
    }

    @Override
    public void onBufferingUpdate(int percent, int seek) {
        owner.playListener.onBufferingUpdate(percent, seek);
        if (owner.listener != null) {
            owner.listener.onBufferingUpdate(percent, seek);
        }
    }

    @Override
    public void onProgressChange(int current, int total) {
        owner.playListener.onProgressChange(current, total);
    }

    @Override
    public void onSeekComplete() {
        owner.playListener.onSeekComplete();
    }

    @Override
    public void onCompletion() {
        owner.playListener.onCompletion();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        owner.playListener.onSizeChanged(width, height);
        if (owner.listener != null) {
            owner.listener.onSizeChanged(width, height);
        }
    }

    @Override
    public void onInfo(int i, long l) {
        owner.playListener.onInfo(i, l);
    }

    @Override
    public void onError(int i, long l) {
        // Errors reach playListener first and then, if one is set, the ReplayListener, so both
        // receive the same pair of values.
        owner.playListener.onError(i, l);
        if (owner.listener != null) {
            owner.listener.onError(i, l);
        }
    }

    @Override
    public void onDvRenderCb(long arg0, long arg1) {
    }

    @Override
    public void onCapMsg(int arg0, int arg1, int arg2, int arg3,
                         ByteBuffer arg4, long arg5) {
    }

}
