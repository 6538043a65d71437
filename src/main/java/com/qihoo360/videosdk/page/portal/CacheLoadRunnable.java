/*
 * Fills a portal channel page from its locally cached items; PortalDataCallback posts it to the
 * page handler when a first load (index 0) returns nothing. A non-empty cache cancels the pending
 * timeout (message 1), shows the list and hides the loading view. An empty cache changes nothing,
 * so the timeout stays queued.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.page.sync.ChannelDataLoader;

import java.util.List;

class CacheLoadRunnable implements Runnable {
    final PortalDataCallback parent;

    CacheLoadRunnable(PortalDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        List cache = ChannelDataLoader.loadInitial(parent.page.channelParams.scene, parent.page.channelParams.subscene, parent.page.channel);
        if (cache != null && cache.size() > 0) {
            if (parent.page.handler.hasMessages(1))
                parent.page.handler.removeMessages(1);
            parent.page.adapter.setItems(cache);
            parent.page.adapter.notifyDataSetChanged();
            parent.page.listView.setVisibility(View.VISIBLE);
            parent.page.loadingView.stopAnimation();
            parent.page.loadingView.setVisibility(View.GONE);
        }
    }
}
