/*
 * Forwards a tap on the input field to the ChargeView's performClick, so both taps run the same
 * click listener.
 */
package com.bralefen.sdk.hjpay.view;

import android.view.View;

/**
 * 点击输入框：与点击整个自定义金额区域相同
 */
/* package */ class InputClickListener implements View.OnClickListener {

    final ChargeView chargeView;

    InputClickListener(ChargeView view) {
        this.chargeView = view;
    }

    @Override
    public void onClick(View v) {
        chargeView.performClick();
    }
}
