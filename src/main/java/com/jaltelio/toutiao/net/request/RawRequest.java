/*
 * Fires a GET at a report URL and throws away the reply: a successful body is handed to Volley
 * with its cache headers, deliverResponse drops it, and only failures reach the logging error
 * listener.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 只发出 GET 请求、不关心结果（广告展示、点击、下载的上报链接）
 */
public class RawRequest extends Request<byte[]> {

    public RawRequest(String url) {
        super(Method.GET, url, new LogErrorListener());
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Left empty, so a successful reply has no effect anywhere.
     */
    @Override
    protected void deliverResponse(byte[] response) {
    }
}
