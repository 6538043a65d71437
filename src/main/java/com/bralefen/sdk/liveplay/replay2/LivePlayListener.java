package com.bralefen.sdk.liveplay.replay2;

/**
 * Events of a playing stream that the play screen's fragments follow.
 */
public interface LivePlayListener {

    /**
     * The video size reported by the player.
     */
    void onSizeChanged(int width, int height);

    /**
     * Sent once the player is prepared and started.
     */
    void onCreatePartnerChannel();

    void onCommentShown(boolean hasComment);

    void onFullScreenToggled(boolean isFullscreen);

    void onFullScreenStateChanged(boolean isFullscreen);

    void onSecondaryProgressUpdate(int position, int bufferingPercentage);

    /**
     * Sent when playback completes.
     */
    void onLiveEnded();
}
