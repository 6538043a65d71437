/*
 * Receives the reply to the custom-amount charge request sent by PaymentHelper.doPartnerCharge.
 * Responses go to PaymentHelper.handleChargeResult with the stored type. Failures go to the
 * helper's callback, and errno 2202 first passes the price to notifyPartnerPayment. The price
 * arrives as a double, so no parsing is needed.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

class MiChargeCallback implements ModelRequestListener<BaseBean> {
    final PaymentHelper helper;
    final int type;
    final double rmb;

    MiChargeCallback(PaymentHelper receiver, int mType, double rmb) {
        helper = receiver;
        this.type = mType;
        this.rmb = rmb;
    }

    @Override
    public void onResponse(BaseBean basicResponse) {
        handleDoChargeResponse((BaseBean)basicResponse);
    }

    public void handleDoChargeResponse(BaseBean response) {
        LogUtils.d("PaymentHelper", "doPartnerCharge:onResponse:response:", response, "response.data:", response.data);
        PaymentHelper.handleChargeResult(response, type, helper.callback);
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PaymentHelper", "payMiCharge:onFailure,error:", errno, ", msg:", msg);
        // The same "balance not enough" code as in the pack flow; the host is told the price, then
        // the error is still forwarded below.
        if (errno == 2202) {
            // 通知上层支付信息
            helper.notifyPartnerPayment(rmb);
        }
        if (helper.callback != null) {
            helper.callback.onError(errno, msg);
        }
    }
}
