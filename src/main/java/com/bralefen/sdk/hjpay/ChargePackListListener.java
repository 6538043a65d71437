/*
 * Receives the charge pack list reply for a WalletHelper2 and reports it to that helper's
 * callback, which is read at the moment the reply arrives.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;

/**
 * 充值包列表请求的监听类：列表交给界面回调，失败时结束请求状态
 */
class ChargePackListListener implements ModelRequestListener<ChargePackBean> {

    final WalletHelper2 helper;

    ChargePackListListener(WalletHelper2 helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(ChargePackBean response) {
        LogUtils.d("PaymentHelper", "getChargePackList:onResponse:response:", response);
        // The callback may be null, in which case the list is only logged.
        if (helper.callback != null) {
            helper.callback.onChargePackLoaded(response);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PaymentHelper", "getChargePackList:onFailure:errno:", errno, "msg:", msg);
        if (helper.callback != null) {
            // On failure the callback first hears that the request has finished, then gets the
            // error number and message.
            helper.callback.onRequestFinish();
            helper.callback.onError(errno, msg);
        }
    }
}
