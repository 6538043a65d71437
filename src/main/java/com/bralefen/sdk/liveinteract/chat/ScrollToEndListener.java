package com.bralefen.sdk.liveinteract.chat;

/**
 * 到底部Listener
 *
 */
public interface ScrollToEndListener {

    /**
     * Called on every scroll callback with whether the list end is visible.
     */
    void onVisibilityChanged(boolean visible);

}
