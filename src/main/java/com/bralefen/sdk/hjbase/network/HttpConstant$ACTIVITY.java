package com.bralefen.sdk.hjbase.network;

public class HttpConstant$ACTIVITY {
    public static String LiveIconLabel;

    static {
        LiveIconLabel = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_ACTIVITY + "&sdk_method=" + "Icon.list";
    }
}
