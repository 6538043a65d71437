/*
 * Forwards tab selection to HomeActivity, shifting the zero-based tab index up by one before both
 * selecting and tracking it. Reselecting a tab does nothing.
 */
package com.jaltelio.toutiao.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class HomeTabListener implements OnTabSelectListener {

    final HomeActivity activity;

    HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.selectTab(position + 1);
        activity.trackTab(position + 1);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
