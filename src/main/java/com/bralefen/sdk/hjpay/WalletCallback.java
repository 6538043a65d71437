package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjpay.bean.ChargePackBean;
import com.bralefen.sdk.hjpay.bean.PartnerChargeDataBean;

/**
 * 钱包回调接口
 */
public interface WalletCallback {

    /**
     * 获取商品信息
     */
    void onChargePackLoaded(ChargePackBean chargePackBean);

    /**
     * 获取合作方充值数据
     */
    void onPartnerChargeDataLoaded(PartnerChargeDataBean liveChargeData, int type);

    /**
     * 获取余额信息
     */
    void onBalanceLoaded(long balance);

    /**
     * 开始请求
     */
    void onRequestStart();

    /**
     * 结束请求
     */
    void onRequestFinish();

    /**
     * 请求失败
     */
    void onError(int errno, String msg);
}
