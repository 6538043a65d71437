package com.bralefen.sdk.hjbase.network;

/**
 * Each rank endpoint lives in a different module: message, payment and live.
 */
public class HttpConstant$RANK {
    public static String disGiftSend;

    public static String getAuthorRank;

    public static String getShareRank;

    static {
        getAuthorRank = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE +
                "&sdk_method=rank.getAuthorRank";
        disGiftSend = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
                "&sdk_method=rank.disGiftSend";
        getShareRank = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
                "&sdk_method=rank.getShareRank";
    }
}
