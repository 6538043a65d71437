/*
 * Completes a staleness refresh: a non-empty list is cached and the check's start time is stored
 * as the channel query time. A null or empty result changes neither, so the next check retries.
 */
package com.qihoo360.videosdk.channel;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.config.ConfigStore;
import com.qihoo360.videosdk.request.ListReadyListener;

import java.util.List;

final class StaleRefreshListener implements ListReadyListener {
    final long timestamp;

    StaleRefreshListener(long ts) {
        timestamp = ts;
    }

    @Override
    public void onListReady(List result) {
        if (result != null && result.size() > 0) {
            ChannelStore.saveChannels(result);
            ConfigStore.setChannelQueryTime(SdkConfig.getContext(), timestamp);
        }
    }
}
