package com.bralefen.sdk.liveinteract.user;

/**
 * Gift button of the profile card.
 */
public interface OnClickGiftListener {

}
