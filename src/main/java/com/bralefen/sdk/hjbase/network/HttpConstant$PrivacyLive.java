package com.bralefen.sdk.hjbase.network;

/**
 * Interface fields are implicitly public static final. The literal module names "payment" and
 * "live" here do not follow changes to the MODULE_ constants.
 */
public interface HttpConstant$PrivacyLive {
    String BUYTICKET = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=payment&sdk_method=ticket.buy";
    String Check = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=live&sdk_method=privacy.check";
}
