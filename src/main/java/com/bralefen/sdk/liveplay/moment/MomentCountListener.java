/*
 * Adapts a count reply to an Integer listener by handing over only the head's smallvideos value.
 * Failures pass through unchanged, and both paths do nothing when no listener was given.
 */
package com.bralefen.sdk.liveplay.moment;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.liveplay.record.bean.MomentHeadBean;

/**
 * Hands the caller the number of moments (smallvideos) of the count reply.
 */
class MomentCountListener implements ModelRequestListener<MomentHeadBean> {

    final ModelRequestListener<Integer> listener;

    MomentCountListener(ModelRequestListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(MomentHeadBean response) {
        if (listener != null) {
            // A null reply counts as zero, so the caller always gets a number on success.
            listener.onResponse(response == null ? 0 : response.smallvideos);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (listener != null) {
            listener.onFailure(error, errno, msg);
        }
    }
}
