package com.jaltelio.toutiao.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the live tab's tag pager; the pager adapter already tells each LiveListFragment
 * when it becomes visible, so nothing more is done here.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ZhiboFragment fragment;

    PageChangeListener(ZhiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
