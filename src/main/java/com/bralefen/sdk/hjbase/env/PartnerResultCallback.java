package com.bralefen.sdk.hjbase.env;

/**
 * Result of an asynchronous SDK or partner call.
 */
public interface PartnerResultCallback<T> extends PartnerCallback {
    void onSuccess(T result);

    /**
     * On failure no result of type T is given, only a code and a message.
     */
    void onFailure(int code, String msg);
}
