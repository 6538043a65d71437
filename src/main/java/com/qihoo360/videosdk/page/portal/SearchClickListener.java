/*
 * Opens the search page with the portal page's channel parameters when the bound view is clicked,
 * then reports an open-search click marked as coming from the top.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.view.launch.PageLauncher;

class SearchClickListener implements View.OnClickListener {
    final PortalChannelView page;

    SearchClickListener(PortalChannelView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PageLauncher.openSearch(page.getContext(), page.channelParams);
        ClickReporter.reportClickInfo(page.getContext(), page.channelParams, "opensearch", "&where=top");
    }
}
