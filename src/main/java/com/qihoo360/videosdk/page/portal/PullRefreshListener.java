/*
 * Starts a pull-to-refresh request (page index 1) on a video portal page when the list is pulled,
 * and reports the click with the channel's unique id.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.ui.common.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener {
    final VideoPortalSingleView page;

    PullRefreshListener(VideoPortalSingleView page) {
        this.page = page;
    }

    @Override
    public void onRefresh() {
        VideoPortalSingleView.startRequest(page, 1);
        ClickReporter.reportClickInfo(page.getContext(), page.channel, "refresh_pull", "&channel=" + page.getChannelUniqueid());
    }
}
