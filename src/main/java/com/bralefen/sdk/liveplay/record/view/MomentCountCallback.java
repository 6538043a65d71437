/*
 * Receives the count reply for the room and pushes its smallvideos number into LiveRecordView's
 * badge.
 */
package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.liveplay.record.bean.MomentHeadBean;

/**
 * Shows the room's clip count on the moments badge.
 */
final class MomentCountCallback implements ModelRequestListener<MomentHeadBean> {
    final LiveRecordView liveRecordView;

    MomentCountCallback(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onResponse(MomentHeadBean response) {
        // A null reply leaves the badge as it was.
        if (response != null) {
            liveRecordView.setSmallVideoCount(response.smallvideos);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
    }
}
