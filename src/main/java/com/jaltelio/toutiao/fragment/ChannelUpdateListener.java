/*
 * Turns the channel-list save callback into message 0x01 on ToutiaoFragment's handler, so the
 * channel reload runs on that handler's thread rather than inside the callback.
 */
package com.jaltelio.toutiao.fragment;

import com.jaltelio.toutiao.net.request.ChannelListCallback;

class ChannelUpdateListener implements ChannelListCallback {

    final ToutiaoFragment toutiaoFragment;

    ChannelUpdateListener(ToutiaoFragment toutiaoFragment) {
        this.toutiaoFragment = toutiaoFragment;
    }

    @Override
    public void onChannelsSaved() {
        toutiaoFragment.handler.sendEmptyMessage(0x01);
    }
}
