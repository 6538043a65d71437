package com.jaltelio.toutiao.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page listener of the channel pager. The pager adapter already tells each NewsFragment when it
 * becomes visible (setUserVisibleHint), which starts its first load, so nothing more is done here.
 */
class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    final ToutiaoFragment fragment;

    NewsPageChangeListener(ToutiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Loading here too would repeat the first load that setUserVisibleHint already starts.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
