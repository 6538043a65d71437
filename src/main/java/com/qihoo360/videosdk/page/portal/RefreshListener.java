/*
 * Forwards pull-down refresh from the list to its PortalChannelView and reports it as a
 * "refresh_pull" click for the owner's channel.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.ui.common.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final PortalChannelView owner;

    RefreshListener(PortalChannelView portalChannelView) {
        this.owner = portalChannelView;
    }

    /**
     * Wired to pull-down refresh: requests action 1.
     */
    @Override
    public void onRefresh() {
        this.owner.requestPage(1);
        // This reads the owner's protected fields, which works because it is in the same package.
        ClickReporter.reportClickInfo(this.owner.getContext(), this.owner.channelParams, "refresh_pull", "&channel=" + this.owner.channel);
    }
}
