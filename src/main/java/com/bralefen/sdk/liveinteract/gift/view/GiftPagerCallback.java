package com.bralefen.sdk.liveinteract.gift.view;

/**
 * Keeps the dot indicator on the pager's current page.
 */
class GiftPagerCallback implements GiftPagerView.IndicatorCallback {
    final GiftView view;

    GiftPagerCallback(GiftView view) {
        this.view = view;
    }

    @Override
    public void onIndicatorChanged(int current, int total) {
        // Forwarded unchanged, and the indicator redraws at once.
        view.dotIndicator.setCurrentIndex(current, total);
    }
}
