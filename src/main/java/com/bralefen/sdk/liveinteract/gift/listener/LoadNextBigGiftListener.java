package com.bralefen.sdk.liveinteract.gift.listener;

import com.bralefen.sdk.liveinteract.gift.view.BigGiftAnimView;

/**
 * Asked for the next queued big gift once the view is free again.
 */
public interface LoadNextBigGiftListener {
	void onLoadNext(BigGiftAnimView view);
}
