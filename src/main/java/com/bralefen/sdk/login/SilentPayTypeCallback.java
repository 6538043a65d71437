/*
 * Receives the pay type set up after a silent sign-in; onInit only logs it under the LoginDialog
 * tag, with a silentLogin prefix marking this path.
 */
package com.bralefen.sdk.login;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjpay.utils.PayTypeInitialListener;

/**
 * 静默登录成功后支付方式初始化完成的回调；支付方式已记在 PayHelper.payType
 */
class SilentPayTypeCallback implements PayTypeInitialListener {
    final SilentLoginListener listener;

    SilentPayTypeCallback(SilentLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit(int payType) {
        LogUtils.d("LoginDialog", "silentLogin:initPayType:onInit:payType:", payType);
    }
}
