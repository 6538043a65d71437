/*
 * Callback run once a login started through LoginHelper.checkLogin succeeds.
 */
package com.bralefen.sdk.liveplay.login;

public interface LoginSuccessCallback {

    void onLoginSuccess();

}
