package com.bralefen.sdk.hjbase.env;

import android.app.Activity;

/**
 * The host's sign-in: the SDK asks it to sign the user in (onPartnerLoginRequest), reads the
 * partner id and token it got, and reports the SDK's own login result back.
 */
public interface PartnerLoginCallback extends PartnerCallback {
    /**
     * The callback reports whether the host signed the user in, and getPartnerId and
     * getPartnerToken are read after that.
     */
    void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> callback);

    void onPartnerLoginSuccess(String partnerId, String partnerToken, String userId);

    void onPartnerLoginFail(String partnerId, String partnerToken);

    String getPartnerId();

    String getPartnerToken();
}
