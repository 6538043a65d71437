/*
 * Turns the reply to an amount-based H5 order into calls on the owning helper's callback: an error
 * for a missing reply or a nonzero errno, and otherwise a success carrying the pay type.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjpay.bean.H5ChargeResult;

class H5ChargeListener implements ModelRequestListener<H5ChargeResult> {

    final H5ChargeHelper owner;
    final int type;

    H5ChargeListener(H5ChargeHelper ow, int t) {
        this.owner = ow;
        this.type = t;
    }

    @Override
    public void onResponse(H5ChargeResult response) {
        handleResult(response);
    }

    public void handleResult(H5ChargeResult response) {
        LogUtils.d("PaymentHelper", "h5Charge:onResponse:chargeResult:", response);
        if (response == null || response.errno != 0) {
            if (owner.callback != null) {
                // A null reply is reported as errno -1; a reply with errno 5 is passed on as 5.
                // Both cases use an empty message.
                owner.callback.onError(response == null ? -1 : response.errno, "");
            }
        } else {
            if (owner.callback != null) {
                ((H5ChargeCallback) owner.callback).onH5ChargeSuccess(response, type);
            }
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PaymentHelper", "h5Charge:onFailure:errno:", errno, ", msg:", msg);
        // With no callback set, failures are only logged.
        if (owner.callback != null) {
            owner.callback.onError(errno, msg);
        }
    }
}
