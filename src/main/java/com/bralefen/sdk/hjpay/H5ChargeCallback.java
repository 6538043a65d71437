package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjpay.bean.H5ChargeResult;

/**
 * 集成H5支付接口的回调信息
 */
public interface H5ChargeCallback extends WalletCallback {

    /**
     * H5下单请求成功（errno为0）时回调
     */
    void onH5ChargeSuccess(H5ChargeResult result, int payType);
}
