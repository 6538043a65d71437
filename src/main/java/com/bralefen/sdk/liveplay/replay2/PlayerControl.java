package com.bralefen.sdk.liveplay.replay2;

/**
 * What the replay overlay may do to the playing stream.
 */
public interface PlayerControl {

    /**
     * Playback is held where it is.
     */
    void pause();

    /**
     * Continues playback from position (ms).
     */
    void resume(int position);

    /**
     * The state to enter, not a toggle; VideoSource stores it as given.
     */
    void switchFullScreen(boolean isFullScreen);
}
