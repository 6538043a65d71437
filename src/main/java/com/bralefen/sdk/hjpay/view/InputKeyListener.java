/*
 * Closes the keyboard when Enter is released in the ChargeView's input, and consumes that event.
 */
package com.bralefen.sdk.hjpay.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * 输入完成（回车）时收起键盘
 */
/* package */ class InputKeyListener implements View.OnKeyListener {

    final ChargeView chargeView;

    InputKeyListener(ChargeView view) {
        this.chargeView = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            chargeView.toggleKeyboard(false);
            return true;
        }
        // Other keys, and the Enter press itself, return false so the input field handles them as
        // usual.
        return false;
    }
}
