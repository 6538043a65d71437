package com.bralefen.sdk.liveinteract.gift.listener;

/**
 * Told when an effect animation reaches its pause (the parked car of the car effect).
 */
public interface AnimPauseListener {
	void onBigGiftPause();
}
