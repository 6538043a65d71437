/*
 * Wraps a response body so that reading it reports download progress. source() lazily wraps the
 * delegate's source in a ProgressForwardingSource, buffers it and caches it. Content type and
 * length come straight from the delegate.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Package-private so that ProgressForwardingSource can read the length and reach the listener.
     */
    final ResponseBody  delegate;
    final ProgressResponseListener listener;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching makes every caller read the same counted stream. A body can only be consumed
        // once, and wrapping it again would restart the count.
        if(cachedSource == null){
            cachedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source source){
        return new ProgressForwardingSource(this, source);
    }

    public interface ProgressResponseListener {
        void onResponseProgress(long bytesRead, long contentLength, boolean done);
    }
}
