/*
 * Starts a fetch for the place request and hands the parsed scene config list to a ListCallback
 * through ListCallbackAdapter.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.RequestFactory;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.news.network.FetchTask;

public class ListRequester {

    public static void fetchList(Context context, ListCallback listener) {
        RequestBase request = RequestFactory.createPlace();
        // A null request from the factory means no fetch and no callback.
        if (request != null) {
            FetchCallback callback = new ListCallbackAdapter(listener);
            FetchTask task = new FetchTask(context, request, callback);
            task.start();
        }
    }
}
