/*
 * Adapts a feed request's outcome to the host's PartnerResultCallback. A null callback silently
 * drops both outcomes.
 */
package com.bralefen.sdk.shell;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.FocusData;

/**
 * Hands a feed page (or the failure) to the host's callback.
 */
final class FeedsListener implements ModelRequestListener<FocusData> {
    final PartnerResultCallback<FocusData> callback;

    FeedsListener(PartnerResultCallback<FocusData> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(FocusData response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        // The HttpError is dropped; only the error number and message reach the host.
        if (callback != null) {
            callback.onFailure(errno, msg);
        }
    }
}
