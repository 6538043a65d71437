/*
 * Decides the pay type from the charge pack reply and stores it in static fields on PayHelper, so
 * every reader of PayHelper sees the result. The optional listener is then told the chosen type.
 * Both the success path and the failure path clear PayHelper.isRequesting.
 */
package com.bralefen.sdk.hjpay.utils;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;

/**
 * 初始化支付方式的请求监听类
 * 根据商品列表是否为空确定支付方式：有商品为2，否则为1
 */
final class InitPayTypeListener implements ModelRequestListener<ChargePackBean> {

    /**
     * 初始化支付信息界面回调
     */
    final PayTypeInitialListener listener;
    /**
     * 请求失败时是否显示错误提示
     */
    final boolean showErrorToast;

    InitPayTypeListener(PayTypeInitialListener l, boolean show) {
        this.listener = l;
        this.showErrorToast = show;
    }

    @Override
    public void onResponse(ChargePackBean response) {
        handleResponse(response);
    }

    public void handleResponse(ChargePackBean response) {
        LogUtils.d("PayHelper", "initPayType:partner:onResponse:response:", response);
        PayHelper.isRequesting = false;
        if (response == null || Utils.isListEmpty(response.pack_list)) {
            PayHelper.payType = 1;
        } else {
            PayHelper.payType = 2;
        }
        // The listener may be null, in which case the type is only stored.
        if (listener != null) {
            listener.onInit(PayHelper.payType);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PayHelper", "initPayType:partner:onFailure:errno:", errno, "msg:", msg);
        // A failure leaves PayHelper.payType as it was and does not call the listener, so the
        // caller gets no onInit.
        PayHelper.isRequesting = false;
        if (showErrorToast) {
            ToastUtils.showShort(AppConfig.getAppContext(), R.string.hj_ui_payment_request_goods_info_failed);
        }
    }
}
