package com.bralefen.sdk.liveinteract.user;

/**
 * Puts an @-mention of the card's user into the chat input.
 */
public interface OnClickToSayListener {
    /**
     * Gets the nickname of the card's user to mention.
     */
    void onClickToSay(String nickname);
}
