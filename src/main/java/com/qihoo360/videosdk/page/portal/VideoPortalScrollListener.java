/*
 * Sends statistics for a video portal page from list scroll events: an exposure report for the
 * channel each time scrolling comes to rest, and a slip report from scroll callbacks.
 */
package com.qihoo360.videosdk.page.portal;

import android.widget.AbsListView;

import com.qihoo360.videosdk.news.ExposureReporter;
import com.qihoo360.videosdk.ui.common.OnListScrollListener;

class VideoPortalScrollListener implements OnListScrollListener {
    final VideoPortalSingleView page;

    VideoPortalScrollListener(VideoPortalSingleView page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            ExposureReporter.reportExposure(page.getContext(), page.channel.scene, page.channel.subscene, page.getChannelUniqueid());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reports only when more than 10000 ms separate now and lastTouchTime, in either direction
        // because of Math.abs.
        if (Math.abs(System.currentTimeMillis() - page.lastTouchTime) > 10000) {
            ExposureReporter.reportSlip(page.getContext(), page.channel);
        }
    }
}
