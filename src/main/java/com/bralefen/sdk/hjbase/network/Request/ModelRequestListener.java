package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Result of a ModelRequest; T (the implementing class's type argument) is the model the reply is
 * parsed into.
 */
public interface ModelRequestListener<T> {
    void onResponse(T response);

    /**
     * errno and msg mirror the failure, and LocationResponseListener reads neither.
     */
    void onFailure(HttpError error, int errno, String msg);
}
