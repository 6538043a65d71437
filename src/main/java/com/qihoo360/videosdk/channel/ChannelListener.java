/*
 * Receives a loaded channel list and hands it to ChannelStore for caching, but only when it is
 * non-null and non-empty, so a failed or empty load keeps the previous cache.
 */
package com.qihoo360.videosdk.channel;

import com.qihoo360.videosdk.request.ListReadyListener;

import java.util.List;

final class ChannelListener implements ListReadyListener {
    @Override
    public void onListReady(List result) {
        if (result != null && result.size() > 0) {
            ChannelStore.saveChannels(result);
        }
    }
}
