package com.bralefen.sdk.hjpay.utils;

/**
 * 支付方式初始化完成的回调：1 为 H5 充值，2 为合作方充值
 */
public interface PayTypeInitialListener {
    void onInit(int payType);
}
