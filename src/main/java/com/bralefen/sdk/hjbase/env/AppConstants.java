package com.bralefen.sdk.hjbase.env;

/**
 * Identity of this SDK build towards the server: the partner source sent on activation and in the
 * common query, the third-party app id and the charge type of partner payments.
 */
public class AppConstants {
    /**
     * from and source go into every common query built by HttpUtils.getExtra.
     */
    public static final String ES_FROM = "toutiao";
    public static final String PARTNER_SOURCE = "toutiao";
    public static final String THIRD_APPID = "toutiao";
    public static final int PARTNER_CHARGE_TYPE = 1;
}
