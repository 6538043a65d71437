/*
 * Called by LoginResultWrapper only when the login check succeeds.
 */
package com.bralefen.sdk.user.login;

public interface LoginSuccessCallback {
    public void onLoginSuccess();
}
