/*
 * Parses the online channel list response and reports it to a ListReadyListener, giving null on a
 * server error or on any exception.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.feed.model.channel.Channel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class OnlineListCallback implements FetchCallback {

    final ListReadyListener listener;

    OnlineListCallback(ListReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long begTime, long procbegTime, RequestBase request,
            String response, int result) {

        try {
            if (listener != null) {
                JSONObject json = new JSONObject(response);
                JSONObject listJson = json.optJSONObject("list");
                // When the response has no list object, the listener is not called at all, even
                // though parsing succeeded.
                if (listJson != null) {
                    JSONArray array = listJson.optJSONArray("online");
                    // errno is read from the top level, not from the list object; a missing errno
                    // reads as 0 and counts as success.
                    int errno = json.optInt("errno");
                    if (errno == 0) {
                        List list = Channel.parseChannelArray(array);
                        listener.onListReady(list);

                    } else {
                        listener.onListReady(null);
                    }
                }
            }

        } catch (Exception expected) {
            if (listener != null) {
                listener.onListReady(null);
            }

        }
    }
}
