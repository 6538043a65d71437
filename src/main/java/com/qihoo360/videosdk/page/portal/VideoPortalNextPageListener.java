/*
 * Requests the next page (page index 2) of a video portal page when the list asks for more items,
 * and reports a refresh_slip click with the channel's unique id.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.ui.common.OnLoadMoreListener;

class VideoPortalNextPageListener implements OnLoadMoreListener {
    final VideoPortalSingleView page;

    VideoPortalNextPageListener(VideoPortalSingleView page) {
        this.page = page;
    }

    @Override
    public void onLoadMore() {
        VideoPortalSingleView.startRequest(page, 2);
        ClickReporter.reportClickInfo(page.getContext(), page.channel, "refresh_slip", "&channel=" + page.getChannelUniqueid());
    }
}
