package com.bralefen.sdk.hjbase.eventbus;

public class Events$SecretLive {
    /**
     * Non-final keys with hyphens rather than underscores, unlike the rest.
     */
    public  static String SECRET_LIVE_PASSWORD ="simizhibo-mima";
    public static String SECRET_LIVE_LEVEL="simizhibo-dengji";
    public static String SECRET_LIVE_TICKET="simizhibo-menpiao";
}
