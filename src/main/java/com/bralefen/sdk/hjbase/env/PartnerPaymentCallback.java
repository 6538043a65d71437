package com.bralefen.sdk.hjbase.env;

/**
 * Hands a charge of rmb for the given session to the host's own payment.
 */
public interface PartnerPaymentCallback extends PartnerCallback {
    /**
     * rmb is a float amount. The callback reports whether the host's payment went through.
     */
    void onPartnerPayment(float rmb, String sessionId, PartnerResultCallback<Boolean> callback);
}
