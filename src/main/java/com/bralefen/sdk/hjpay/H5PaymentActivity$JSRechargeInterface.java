package com.bralefen.sdk.hjpay;

import android.webkit.JavascriptInterface;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.KeepProguard;

public class H5PaymentActivity$JSRechargeInterface implements KeepProguard {

    final H5PaymentActivity activity;

    public H5PaymentActivity$JSRechargeInterface(H5PaymentActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onSuccess(long virtualCount, long balance) {
        LogUtils.d("H5PaymentActivity", "JSRechargeInterface onSuccess");
        activity.onPaymentComplete(0);
    }

    @JavascriptInterface
    public void onFailed(int errCode, String errMsg) {
        LogUtils.d("H5PaymentActivity", "JSRechargeInterface onFailed, errCode=" + errCode + ", errMsg=" + errMsg);
        activity.onPaymentComplete(1);
    }
}
