/*
 * Prepares HttpRequest objects and sends them through HttpDispatcher, either asynchronously or
 * synchronously. Before dispatch, prepareRequest appends extra query parameters from HttpUtils to
 * the URL and then adds default headers computed for that final URL. A request that is null or has
 * an invalid URL is passed on as null. A third entry point runs a raw OkHttp Request on the
 * dispatcher's client directly, without either step.
 */
package com.bralefen.sdk.hjbase.network;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * 异步发起网络请求
     *
     * @param request request
     * @return 异步网络请求任务
     */
    public static HttpTask addRequest(HttpRequest request) {
        return HttpDispatcher.dispatchAsync(prepareRequest(request));
    }

    /**
     * 同步网络请求
     *
     * @param request request
     * @return 网路请求返回的结果
     */
    public static SyncHttpResult addRequestSync(HttpRequest request) {
        return HttpDispatcher.dispatchSync(prepareRequest(request));
    }

    /**
     * 直接同步执行Okhttp请求
     *
     * @param request Okhttp请求
     * @return Okhttp响应
     * @throws IOException
     */
    public static Response addRequestSync(Request request) throws IOException {
        // Skips prepareRequest, so no extra parameters or default headers are added, and an
        // IOException from OkHttp reaches the caller.
        return HttpDispatcher.getInstance().getClient().newCall(request).execute();
    }

    private static HttpRequest prepareRequest(HttpRequest request) {
        if (request != null && URLUtil.isValidUrl(request.getUrl())) {
            appendExtraParams(request);
            // Headers are added after the URL is extended, so getDefaultHttpHeader sees the final
            // URL with the extras.
            addDefaultHeaders(request);
            return request;
        }
        return null;
    }

    private static HttpClient instance = new HttpClient();

    /**
     * 添加额外参数
     *
     * @param request request
     */
    private static void appendExtraParams(HttpRequest request) {
        String url = request.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.contains("?")) {
            url = url + "?";
        }
        if (!url.endsWith("&") && !url.endsWith("?")) {
            url = url + "&";
        }
        String extraParams = HttpUtils.getExtra(url);
        int indexOf = extraParams.indexOf("?");
        // A leading ? on the extras would double the separator, so it is removed; a ? anywhere
        // else is kept.
        if (indexOf == 0) {
            extraParams = extraParams.substring(1);
        }
        url += extraParams;
        request.setUrl(url);
    }

    /**
     * 添加默认请求头
     *
     * @param request request
     */
    private static void addDefaultHeaders(HttpRequest request) {
        HashMap<String, String> defaultHeader = null;
        try {
            defaultHeader = HttpUtils.getDefaultHttpHeader(new URL(request.getUrl()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (defaultHeader != null && !defaultHeader.isEmpty()) {
            Iterator<Map.Entry<String, String>> iter = defaultHeader.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                // Entries with a null or empty key are skipped, while values are passed on as they
                // are.
                if (!TextUtils.isEmpty(key)) {
                    String val = entry.getValue();
                    request.addHeader(key, val);
                }
            }
        }
    }
}
