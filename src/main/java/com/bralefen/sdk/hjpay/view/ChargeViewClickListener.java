/*
 * Switches the ChargeView to editing, gives its input field focus, then asks for the keyboard to
 * open, in that order.
 */
package com.bralefen.sdk.hjpay.view;

import android.view.View;

/**
 * 点击自定义金额区域：进入编辑状态并弹出键盘
 */
/* package */ class ChargeViewClickListener implements View.OnClickListener {

    final ChargeView chargeView;

    ChargeViewClickListener(ChargeView view) {
        this.chargeView = view;
    }

    @Override
    public void onClick(View v) {
        chargeView.setEditable(true);
        chargeView.input.requestFocus();
        chargeView.toggleKeyboard(true);
    }
}
