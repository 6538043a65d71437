/*
 * Backs a ViewPager with GiftPagerView's prebuilt grid views. Each page is the view object itself,
 * attached when instantiated and detached when destroyed, so the same views are reused across
 * swipes.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per gift grid of the pager.
 */
class GiftPagerAdapter extends PagerAdapter {

    final GiftPagerView pager;

    GiftPagerAdapter(GiftPagerView pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pager.gridViews.get(position);
        // A view can have only one parent, so a grid must not be attached elsewhere when its page
        // is created.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
