/*
 * Forwards each page selection to GiftPagerView's indicator callback with the page index and the
 * grid count, and ignores scrolling.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.support.v4.view.ViewPager;

/**
 * Tells the pager's indicator which page is showing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final GiftPagerView pager;

    PageChangeListener(GiftPagerView pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.indicatorCallback != null) {
            // The total is read from gridViews at selection time, so pages added since are
            // counted.
            pager.indicatorCallback.onIndicatorChanged(position, pager.gridViews.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
