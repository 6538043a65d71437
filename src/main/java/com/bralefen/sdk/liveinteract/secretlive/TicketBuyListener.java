package com.bralefen.sdk.liveinteract.secretlive;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;

import org.json.JSONObject;

/**
 * The answer to buying a secret live's ticket: a bought ticket is checked at once, a refusal (not
 * paid) is shown and leaves the gate closed.
 */
class TicketBuyListener implements JsonRequestListener<JSONObject> {

    final SecretLiveView liveView;

    TicketBuyListener(SecretLiveView secretLiveView) {
        liveView = secretLiveView;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Cleared before the finished check and before check(null). Otherwise check would see a
        // request still in flight and drop the call.
        liveView.requesting = false;
        if (liveView.isActivityFinished()) {
            return;
        }
        // A missing errno reads as -1, a failure. Only 0 means the ticket was bought.
        int errno = response.optInt("errno", -1);
        if (errno == 0) {
            liveView.check(null);
        } else {
            // A server refusal carries no HttpError, so e is null here.
            onFailure(null, errno, response.optString("errmsg"));
        }
    }

    @Override
    public void onFailure(HttpError e, int errno, String msg) {
        liveView.requesting = false;
        if (liveView.isActivityFinished()) {
            return;
        }
        ToastUtils.showShort(liveView.context, msg);
        if (liveView.privacyCallBack != null) {
            liveView.privacyCallBack.onRequestFailed(e, errno, msg);
        }
    }
}
