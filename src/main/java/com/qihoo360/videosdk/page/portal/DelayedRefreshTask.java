/*
 * When run, looks up the pager's current page and calls show() on it, doing nothing if that page
 * is not a VideoPortalSingleView.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.ViewGroup;

class DelayedRefreshTask implements Runnable {
    final VideoPortalViewHelper helper;

    DelayedRefreshTask(VideoPortalViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        ViewGroup pageView = helper.adapter.getPageView(helper.viewPager.getCurrentItem());
        VideoPortalSingleView view = null;
        if (pageView instanceof VideoPortalSingleView) {
            view = (VideoPortalSingleView) pageView;
        }

        if (view != null) {
            view.show();
        }
    }
}
