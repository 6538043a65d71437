package com.bralefen.sdk.liveinteract.gift.listener;

/**
 * Told when a big-gift animation (title + image or an effect) has finished.
 */
public interface OnAnimFinishedListener {
	void onAnimFinished();
}
