/*
 * Login-success callback holding a SecretLiveView; its onLoginSuccess takes no action, so a
 * successful login changes nothing here.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import com.bralefen.sdk.user.login.LoginSuccessCallback;

class SecretLoginListener implements LoginSuccessCallback {

    final SecretLiveView liveView;

    SecretLoginListener(SecretLiveView secretLiveView) {
        liveView = secretLiveView;
    }

    @Override
    public void onLoginSuccess() {
    }
}
