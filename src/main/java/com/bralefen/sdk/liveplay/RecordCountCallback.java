/*
 * Passes an Integer reply of a model request on to a partner result callback. When no callback was
 * given, both the reply and any failure are dropped.
 */
package com.bralefen.sdk.liveplay;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

/**
 * Hands the moment request's result (or the failure) to the partner's callback.
 */
final class RecordCountCallback implements ModelRequestListener<Integer> {
	final PartnerResultCallback<Integer> callback;

	RecordCountCallback(PartnerResultCallback<Integer> callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Integer response) {
		if (callback != null) {
			callback.onSuccess(response);
		}
	}

	@Override
	public void onFailure(HttpError error, int errno, String msg) {
		if (callback != null) {
			// The HttpError object stays here; the partner gets only the error number and message.
			callback.onFailure(errno, msg);
		}
	}
}
