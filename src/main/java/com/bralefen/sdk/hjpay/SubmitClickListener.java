/*
 * Decides what submit does, checking in order: no network gives a toast, a checked pack with a
 * value calls payPackItem, a custom value above zero calls payCustomValue, and anything else gives
 * the empty-input hint. A checked pack wins over a typed value.
 */
package com.bralefen.sdk.hjpay;

import android.view.View;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.base.utils.ToastUtils;

class SubmitClickListener implements View.OnClickListener {
    final PaymentBaseActivity activity;

    SubmitClickListener(PaymentBaseActivity paymentBaseActivity) {
        activity = paymentBaseActivity;
    }

    @Override
    public void onClick(View target) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, R.string.hj_ui_network_disabled);
        } else if (activity.selectedPackView != null && activity.selectedPackView.getValue() != null) {
            activity.payPackItem();
        } else if (activity.chargeView.getChargeValue() > 0) {
            activity.payCustomValue();
        } else {
            ToastUtils.showShort(activity, R.string.hj_ui_payment_charge_pay_empty_hint);
        }
    }
}
