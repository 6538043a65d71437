package com.bralefen.sdk.hjbase.network;

/**
 * The module is the literal "live", not MODULE_LIVE. Both endpoints share the s3upload method
 * group.
 */
public interface HttpConstant$UploadS3 {
    String GetToken = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + "live" + "&sdk_method=s3upload.getToken";
    String GetUrl = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + "live" + "&sdk_method=s3upload.getCdnUrl";
}
