/*
 * Single-method hook for reporting a failed payment; PaymentHelper keeps one set through
 * setCallback.
 */
package com.bralefen.sdk.hjpay;

public interface PaymentFailureCallback {
    void onPaymentFailed();
}
