package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Result of a JsonRequest: the reply as a JSONObject.
 */
public interface JsonRequestListener<T> {
    void onResponse(T response);

    /**
     * When sent by JsonRequest, errno carries the HttpError type.
     */
    void onFailure(HttpError error, int errno, String msg);
}
