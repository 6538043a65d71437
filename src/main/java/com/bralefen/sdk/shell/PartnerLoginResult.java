package com.bralefen.sdk.shell;

import android.app.Activity;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.login.LoginDialog;
import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.user.UserManager;

/**
 * The host's answer to a sign-in request: granted, its partner id and token become the SDK's
 * partner credentials and the login dialog signs in with them; refused, the login fails (2005).
 */
final class PartnerLoginResult implements PartnerResultCallback<Boolean> {
    final Activity activity;
    final PartnerLoginCallback partner;
    final LoginListener listener;

    PartnerLoginResult(Activity activity, PartnerLoginCallback partner, LoginListener listener) {
        this.activity = activity;
        this.partner = partner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Boolean granted) {
        // A null answer counts as a refusal, the same as false.
        if (granted == null || !granted) {
            onFailure(2005, "");
            return;
        }
        // The credentials are stored before the dialog is created, shown and told to log in.
        UserManager.getInstance().setPartnerInfo(partner.getPartnerId(), partner.getPartnerToken());
        LoginDialog dialog = LoginDialog.newInstance(activity, listener);
        dialog.show();
        dialog.login();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code and message passed in are dropped; the listener always hears 2005.
        if (listener != null) {
            listener.onLoginResult(2005);
        }
    }
}
