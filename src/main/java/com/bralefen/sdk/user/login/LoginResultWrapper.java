/*
 * Adapts the SDK's LoginListener to LoginSuccessCallback, passing on only a successful result and
 * ignoring failures and a null callback.
 */
package com.bralefen.sdk.user.login;

import com.bralefen.sdk.login.LoginListener;

final class LoginResultWrapper implements LoginListener {

    final LoginSuccessCallback callback;

    LoginResultWrapper(LoginSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(int result) {
        // 0 means the login succeeded
        if (result == 0 && callback != null) {
            callback.onLoginSuccess();
        }
    }

}
