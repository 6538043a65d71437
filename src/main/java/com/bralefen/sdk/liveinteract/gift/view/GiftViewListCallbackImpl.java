package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.GiftListCallback;

import java.util.List;

/**
 * Fills the panel's pages from the cached list and again from the server's; a failed fetch may
 * be asked again.
 */
class GiftViewListCallbackImpl implements GiftListCallback {
    final GiftView view;

    GiftViewListCallbackImpl(GiftView view) {
        this.view = view;
    }

    @Override
    public void onGiftsLoaded(List<GiftBean> gifts) {
        // Both the cached and the fresh list rebuild the pages. A null list, or a view whose
        // context is gone, changes nothing.
        if (gifts != null && !view.isContextInvalid()) {
            view.updateGiftPages(gifts);
        }
    }

    @Override
    public void onGiftsUpdated(List<GiftBean> gifts, boolean isNewData) {
        if (gifts != null && !view.isContextInvalid()) {
            view.updateGiftPages(gifts);
        }
    }

    @Override
    public void onFailure() {
        // Clearing the flag lets a later opening request the list again.
        view.giftListRequested = false;
    }
}
