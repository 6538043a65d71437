package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.support.v4.view.ViewPager;

/**
 * Keeps the dialog's title row on the page that shows.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final RedPacketDialogFragment fragment;

    PageChangeListener(RedPacketDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.titleIndicator != null) {
            fragment.titleIndicator.setTitleSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
