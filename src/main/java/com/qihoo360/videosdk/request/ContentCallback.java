/*
 * Fetch callback that parses the response into a video template list and passes it, with the
 * request and the unchanged result code, to a content listener.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.template.TemplateFactory;

import java.util.List;

final class ContentCallback implements FetchCallback {

    final ContentListener listener;

    ContentCallback(ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long begTime, long procbegTime, RequestBase request,
            String response, int result) {

        // Without a listener, the response is never parsed.
        if (listener != null) {
            List list = TemplateFactory.parseVideoList(context,
                    begTime, procbegTime, request, response);

            listener.onContent(request, list, result);
        }
    }
}
