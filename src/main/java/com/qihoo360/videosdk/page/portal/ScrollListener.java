/*
 * Reports exposures for a PortalChannelView's list. When scrolling comes to rest it reports the
 * channel's exposures, and while scrolling it reports a slip once the view is over 10 s old.
 */
package com.qihoo360.videosdk.page.portal;

import android.widget.AbsListView;

import com.qihoo360.videosdk.news.ExposureReporter;
import com.qihoo360.videosdk.ui.common.OnListScrollListener;

class ScrollListener implements OnListScrollListener {
    final PortalChannelView owner;

    ScrollListener(PortalChannelView portalChannelView) {
        this.owner = portalChannelView;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int state) {
        // State 0 is AbsListView.SCROLL_STATE_IDLE.
        if (state == 0) {
            ExposureReporter.reportExposure(this.owner.getContext(), this.owner.channelParams.scene, this.owner.channelParams.subscene, this.owner.channel);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // After the first 10 s, every onScroll call reports a slip.
        if (Math.abs(System.currentTimeMillis() - this.owner.createTime) > 10000L) {
            ExposureReporter.reportSlip(this.owner.getContext(), this.owner.channelParams);
        }
    }
}
