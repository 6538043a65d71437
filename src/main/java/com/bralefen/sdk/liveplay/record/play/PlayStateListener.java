/*
 * Events the play view reports to its host; onProgress receives the total first, then the current
 * position.
 */
package com.bralefen.sdk.liveplay.record.play;

public interface PlayStateListener {
    void onStart();

    void onPlaySuccess();

    void onCompletion();

    void onStop();

    void onError(int errorType, int param);

    void onProgress(int total, int time);

    void onVideoSizeChanged(int width, int height);
}
