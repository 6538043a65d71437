/*
 * Passes a MomentBean page from a model request on to a partner result callback. When no callback
 * was given, both outcomes are dropped.
 */
package com.bralefen.sdk.liveplay;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.liveplay.record.bean.MomentBean;

/**
 * Hands the moment request's result (or the failure) to the partner's callback.
 */
final class RecordListCallback implements ModelRequestListener<MomentBean> {
	final PartnerResultCallback<MomentBean> callback;

	RecordListCallback(PartnerResultCallback<MomentBean> callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(MomentBean response) {
		// The bean is handed over as received; a null reply reaches the partner as null.
		if (callback != null) {
			callback.onSuccess(response);
		}
	}

	@Override
	public void onFailure(HttpError error, int errno, String msg) {
		// The partner sees only errno and msg; the HttpError is not passed on.
		if (callback != null) {
			callback.onFailure(errno, msg);
		}
	}
}
