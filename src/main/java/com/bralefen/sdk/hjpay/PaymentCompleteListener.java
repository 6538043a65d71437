/*
 * Runs after an H5 charge ends and the balance request returns. Whether that request succeeds or
 * fails, done closes the progress dialog, posts a ChargeResult and finishes the activity.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

/**
 * H5 充值结束（0 成功，1 失败，2 用户关闭）后查询余额，发出充值结果并关闭界面
 */
class PaymentCompleteListener implements ModelRequestListener<WalletBean> {

    final H5PaymentActivity activity;
    /**
     * The charge outcome passed in by the activity. Only 0 counts as success, so 1 and 2 both post
     * success as false.
     */
    final int result;

    PaymentCompleteListener(H5PaymentActivity activity, int result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onResponse(WalletBean response) {
        // The balance reply is only logged here and does not change the posted result.
        LogUtils.d("H5PaymentActivity", "onPaymentComplete:balance:", response == null ? null : response.account);
        done();
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("H5PaymentActivity", "onPaymentComplete:onFailure:errno:", errno, "msg:", msg);
        done();
    }

    private void done() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ChargeResult chargeResult = new ChargeResult();
        chargeResult.success = result == 0;
        EventBusManager.post(chargeResult);
        activity.paymentDone = true;
        activity.finish();
    }
}
