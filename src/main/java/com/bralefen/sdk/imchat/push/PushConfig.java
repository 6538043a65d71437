package com.bralefen.sdk.imchat.push;

/**
 * Settings of the IM push connection: the app id packets are tagged with and the IM server.
 */
public enum PushConfig {
    INSTANCE;

    private static final int APP_ID = 2080;
    private static final String IM_HOST = "im.livesdk.example:8090";

    public int getAppId() {
        return APP_ID;
    }

    /**
     * "host:port" of the IM server; the "toutiao.im" setting replaces it.
     */
    public String getHost() {
        // A set "toutiao.im" system property wins; without it IM_HOST is used.
        return System.getProperty("toutiao.im", IM_HOST);
    }
}
