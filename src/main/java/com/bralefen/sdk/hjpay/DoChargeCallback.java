/*
 * Receives the reply to the charge-pack charge request sent by PaymentHelper.doPartnerChargePack.
 * A response is passed with the stored type to PaymentHelper.handleChargeResult, which routes it
 * to the helper's callback. A failure is forwarded to that callback, and errno 2202 first sends
 * the pack price to the host's partner payment callback.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;

class DoChargeCallback implements ModelRequestListener<BaseBean> {
    final PaymentHelper helper;
    final int type;
    final ChargePackItem chargePackItem;

    DoChargeCallback(PaymentHelper receiver, int type, ChargePackItem chargePackItem) {
        helper = receiver;
        this.type = type;
        this.chargePackItem = chargePackItem;
    }

    @Override
    public void onResponse(BaseBean basicResponse) {
        handleChargeResponse((BaseBean)basicResponse);
    }

    public void handleChargeResponse(BaseBean response) {
        LogUtils.d("PaymentHelper", "doPartnerChargePack:onResponse:response:", response, "response.data:", response.data);
        PaymentHelper.handleChargeResult(response, type, helper.callback);
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PaymentHelper", "doPartnerChargePack:onFailure:errno:", errno, "msg:", msg);
        // 2202 is the code PaymentBaseActivity.onError shows as "balance not enough"; here the
        // host app is told the pack price before the error reaches the callback.
        if (errno == 2202) {
            // 通知上层支付信息
            double rmb = 0;
            // The price is stored as a string, e.g. "6.00" gives 6.0; a null or non-numeric string
            // is caught and leaves 0, so the host is then notified with 0.
            try {
                rmb = Double.parseDouble(chargePackItem.rmb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.notifyPartnerPayment(rmb);
        }

        // Runs for every failure, 2202 included, after any notification.
        if (helper.callback != null) {
            helper.callback.onError(errno, msg);
        }
    }
}
