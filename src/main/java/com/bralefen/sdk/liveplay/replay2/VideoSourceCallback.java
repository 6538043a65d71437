/*
 * Relays the replay player's events for one VideoSource. On prepare it starts playback through the
 * shared ReplayManager, then tells the screen's listeners and the optional replay listener.
 * Progress, completion and size changes are passed on the same way, and the remaining player
 * events are ignored.
 */
package com.bralefen.sdk.liveplay.replay2;

import com.qihoo.livecloud.OnLiveCloudCallback;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * ReplayManager's player events for VideoSource: starts the prepared replay and tells the play
 * screen's LivePlayListeners (progress as total/position in ms).
 */
class VideoSourceCallback implements OnLiveCloudCallback {

    final VideoSource source;

    VideoSourceCallback(VideoSource source) {
        this.source = source;
    }

    @Override
    public void onPrepared() {
        ReplayManager.getInstance().start();
        // Loops over a copy, so a listener that adds or removes listeners during the call does not
        // disturb this round.
        for (LivePlayListener listener : new ArrayList<>(source.livePlayListeners)) {
            listener.onCreatePartnerChannel();
        }
        if (source.replayListener != null) {
            source.replayListener.createReplayChannel();
        }
    }

    @Override
    public void onBufferingUpdate(int percent, int seek) {
    }

    @Override
    public void onProgressChange(int current, int total) {
        for (LivePlayListener listener : new ArrayList<>(source.livePlayListeners)) {
            // The arguments are swapped: a player report of current 5000 and total 60000 reaches
            // each listener as (60000, 5000).
            listener.onSecondaryProgressUpdate(total, current);
        }
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onCompletion() {
        for (LivePlayListener listener : new ArrayList<>(source.livePlayListeners)) {
            listener.onLiveEnded();
        }
        // The replay listener hears the end only after every LivePlayListener has.
        if (source.replayListener != null) {
            source.replayListener.onReplayFinished();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        for (LivePlayListener listener : new ArrayList<>(source.livePlayListeners)) {
            listener.onSizeChanged(width, height);
        }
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
