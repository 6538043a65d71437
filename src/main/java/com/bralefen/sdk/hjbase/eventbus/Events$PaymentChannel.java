package com.bralefen.sdk.hjbase.eventbus;

/**
 * Adding or reordering constants shifts ordinal() and changes any name-based values.
 */
public enum Events$PaymentChannel {
    ALIPAY, WEIXIN
}
