package com.bralefen.sdk.hjpay.bean;

/**
 * A finished charge, posted on the event bus: success, and the coins charged.
 */
public class ChargeResult {
    public boolean success;
    /**
     * Stays 0 when the poster does not set it.
     */
    public long amount;
}
