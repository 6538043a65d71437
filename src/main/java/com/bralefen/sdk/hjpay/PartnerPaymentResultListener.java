/*
 * Reacts to the partner's payment result for a PaymentHelper: a confirmed payment triggers the
 * helper's second callback, and anything else is only logged.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;

/**
 * 合作方支付结果的回调：合作方支付成功后，重新提交这次因余额不足而失败的充值
 */
class PartnerPaymentResultListener implements PartnerResultCallback<Boolean> {

    final PaymentHelper helper;

    PartnerPaymentResultListener(PaymentHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(Boolean paid) {
        LogUtils.d("PaymentHelper", "onPartnerPayment:onSuccess:", paid);
        // Only a non-null true passes; null, false and onFailure leave callback2 untouched.
        if (paid != null && paid && helper.callback2 != null) {
            helper.callback2.onPaymentFailed();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.d("PaymentHelper", "onPartnerPayment:onFailure:code:", code, "msg:", msg);
    }
}
