/*
 * Adapts the SDK's LoginListener to a LoginSuccessCallback, calling it only when the result code
 * is 0 and a callback was given.
 */
package com.bralefen.sdk.liveplay.login;

import com.bralefen.sdk.login.LoginListener;

final class LoginResultListener implements LoginListener {

    final LoginSuccessCallback callback;

    LoginResultListener(LoginSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(int result) {
        // 0 表示登录成功
        if (result == 0 && callback != null) {
            callback.onLoginSuccess();
        }
    }

}
