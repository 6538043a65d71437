package com.bralefen.sdk.hjpay.bean;

/**
 * Posted by the H5 pay page when it reaches the pay site's return page.
 */
public class H5ChargeEvent {
    public boolean success;
}
