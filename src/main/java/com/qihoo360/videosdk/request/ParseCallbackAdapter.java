/*
 * Parses a raw fetch response into news templates with TemplateFactory.parseNewsList and passes
 * them, with the request and status, to the listener. An OK status becomes STATUS_OTHER when
 * nothing was parsed.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.news.stats.NetStatEntry;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.template.TemplateFactory;

import java.util.List;

/**
 * Bridges a raw fetch result to a TemplateResultListener by parsing the body into templates before
 * handing it on.
 */
final class ParseCallbackAdapter implements FetchCallback
{

    final TemplateResultListener listener;

    ParseCallbackAdapter(TemplateResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long requestTime, long responseTime,
                          RequestBase request, String data, int status) {
        if (listener != null) {
            List templates = TemplateFactory.parseNewsList(context, requestTime, responseTime, request, data);
            // For example, an OK response whose res array is empty yields an empty list, so the
            // listener sees STATUS_OTHER; a status other than OK passes through unchanged.
            if (status == NetStatEntry.STATUS_OK
                    && (templates == null || templates.size() == 0)) {
                status = NetStatEntry.STATUS_OTHER;
            }
            listener.onTemplatesReady(request, templates, status);
        }
    }

}
