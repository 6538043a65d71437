/*
 * Hands the raw response body stream to the HttpListener. Unlike the sibling requests, it does not
 * post through postOnMain, so the listener receives the stream on whichever thread delivered the
 * response.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.InputStream;

import okhttp3.Response;

public class InputStreamRequest extends HttpRequest<InputStream> {
    public InputStreamRequest(String url, final HttpListener listener) {
        // Uses method code 0.
        this(0, url, listener);
    }

    public InputStreamRequest(int method, String url, final HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // Without a listener the response is dropped, and no failure is reported either.
        if (null != mListener) {
            if (null == response) {
                HttpError error = new HttpError("", 1);
                onFailure(error);
            } else {
                // byteStream reads from the open body, so the stream is only usable until the
                // response is closed.
                InputStream inputStream = response.body().byteStream();
                // 不回调到主线程
                mListener.onResponse(inputStream);
            }
        }
    }
}
