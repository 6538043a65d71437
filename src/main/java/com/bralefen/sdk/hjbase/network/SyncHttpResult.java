package com.bralefen.sdk.hjbase.network;

import okhttp3.Response;

/**
 * Outcome of a synchronous request: the response, or the error that stopped it.
 */
public class SyncHttpResult {
    public final Response response;
    public final HttpError error;

    public SyncHttpResult(Response response, HttpError error) {
        this.response = response;
        this.error = error;
    }

    /**
     * False for a network error and for a non-2xx status alike, and error tells them apart.
     */
    public boolean isSuccess() {
        return response != null && response.isSuccessful();
    }
}
