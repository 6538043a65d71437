/*
 * Starts a fetch for a new hot channel request and delivers the online channel list to a
 * ListReadyListener through OnlineListCallback.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.impl.HotChannelRequest;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.news.network.FetchTask;

public class OnlineListLoader {
    public static void loadOnlineList(Context context, ListReadyListener listener) {
        HotChannelRequest request = new HotChannelRequest();
        FetchCallback callback = new OnlineListCallback(listener);
        FetchTask task = new FetchTask(context, request, callback);
        task.start();
    }
}
