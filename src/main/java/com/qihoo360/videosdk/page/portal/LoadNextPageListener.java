/*
 * Forwards the list's load-more callback to its PortalChannelView, requesting the next page and
 * reporting a "refresh_slip" click.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.ui.common.OnLoadMoreListener;

class LoadNextPageListener implements OnLoadMoreListener {
    LoadNextPageListener(PortalChannelView portalChannelView) {
        this.owner = portalChannelView;
    }

    final PortalChannelView owner;
    /**
     * Wired to next-page loading: requests action 2.
     */
    @Override
    public void onLoadMore() {
        this.owner.requestPage(2);
        // The extra parameter carries the owner's channel, e.g. "&channel=youlike".
        ClickReporter.reportClickInfo(this.owner.getContext(), this.owner.channelParams, "refresh_slip", "&channel=" + this.owner.channel);
    }
}
