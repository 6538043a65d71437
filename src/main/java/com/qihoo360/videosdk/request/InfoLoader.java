/*
 * Starts a fetch for a short-URL info request and delivers the parsed result to an InfoListener
 * through InfoCallback.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.RequestFactory;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.news.network.FetchTask;

public class InfoLoader {

    public static void loadInfo(Context context, String url, InfoListener listener) {
        RequestBase request = RequestFactory.createShortUrl(url);

        // When RequestFactory cannot build a request, nothing is fetched and the listener is never
        // called.
        if (request != null) {
            FetchCallback callback = new InfoCallback(listener);
            FetchTask task = new FetchTask(context, request, callback);
            task.start();
        }
    }
}
