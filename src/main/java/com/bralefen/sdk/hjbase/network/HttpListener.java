package com.bralefen.sdk.hjbase.network;

/**
 * Result of an HttpRequest of type T.
 */
public interface HttpListener<T> {
    void onResponse(T response);

    /**
     * HttpRequest.onFailure delivers this on the main thread.
     */
    void onFailure(HttpError error);
}
