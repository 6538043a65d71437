/*
 * Fetch callback that parses the response into SceneConfig entries and passes them, with the
 * original result code, to a ListCallback.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.network.FetchCallback;

import java.util.List;

final class ListCallbackAdapter implements FetchCallback {

    final ListCallback listener;

    ListCallbackAdapter(ListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long begTime, long procbegTime, RequestBase request,
            String response, int result) {

        if (listener != null) {
            // parseList gives an empty list, never null, for an empty or failed response.
            List list = SceneConfig.parseList(context, request, response);
            listener.onResult(request, list, result);
        }
    }
}
