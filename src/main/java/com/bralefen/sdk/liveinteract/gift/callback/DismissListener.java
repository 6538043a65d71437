package com.bralefen.sdk.liveinteract.gift.callback;

/**
 * Told when a ProgressDialog set up with SetModeDisappear is dismissed.
 */
public interface DismissListener {
	void onDismiss();
}
