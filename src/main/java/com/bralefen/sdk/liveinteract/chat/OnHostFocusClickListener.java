package com.bralefen.sdk.liveinteract.chat;

/**
 * Tap on the anchor's avatar, name or time in the header.
 */
public interface OnHostFocusClickListener {
    /**
     * One call for all three: avatar, name and time.
     */
    void onHostHeadClick();
}
