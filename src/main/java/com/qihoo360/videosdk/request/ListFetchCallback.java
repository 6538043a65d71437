/*
 * Fetch callback for news lists: it parses the response into templates and forwards them to a
 * content listener, adjusting the result code.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.stats.NetStatEntry;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.template.TemplateFactory;

import java.util.List;

final class ListFetchCallback implements FetchCallback {

    final ContentListener listener;

    ListFetchCallback(ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long begTime, long procbegTime, RequestBase request,
            String response, int result) {

        if (listener != null) {
            List list = TemplateFactory.parseNewsList(context,
                    begTime, procbegTime, request, response);

            // A successful fetch that yields no items is reported as STATUS_OTHER, so the listener
            // sees an empty success as a non-OK result; other result codes pass through unchanged.
            if (result == NetStatEntry.STATUS_OK) {
                if (list == null || list.size() == 0) {
                    result = NetStatEntry.STATUS_OTHER;
                }
            }

            listener.onContent(request, list, result);
        }
    }
}
