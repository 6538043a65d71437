/*
 * Receives the pay type set up after a login-dialog sign-in; onInit only writes it to the debug
 * log under the LoginDialog tag.
 */
package com.bralefen.sdk.login;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjpay.utils.PayTypeInitialListener;

/**
 * 登录成功后支付方式初始化完成的回调（登录弹窗）；支付方式已记在 PayHelper.payType
 */
class DialogPayTypeCallback implements PayTypeInitialListener {
    final LoginDialog dialog;

    DialogPayTypeCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit(int payType) {
        LogUtils.d("LoginDialog", "initPayType:onInit:payType:", payType);
    }
}
