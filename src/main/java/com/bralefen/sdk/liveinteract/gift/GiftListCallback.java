/*
 * Receives gift lists from GiftListManager: the cached list first, then fresh server data or a
 * failure.
 */
package com.bralefen.sdk.liveinteract.gift;

import com.bralefen.sdk.imchat.push.bean.GiftBean;

import java.util.List;

public interface GiftListCallback {
	
	public void onGiftsLoaded(List<GiftBean> gifts);
	public void onGiftsUpdated(List<GiftBean> gifts, boolean isNewData);
	public void onFailure();
	
}
