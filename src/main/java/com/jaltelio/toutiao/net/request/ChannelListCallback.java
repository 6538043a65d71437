/*
 * Notified by ChannelListRequest after fetched channels have been merged into the local database.
 */
package com.jaltelio.toutiao.net.request;

public interface ChannelListCallback {
    void onChannelsSaved();

}
