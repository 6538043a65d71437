/*
 * Holds the sign and product strings that SdkInitializer passes to the video SDK.
 */
package com.jaltelio.toutiao.util;

public class VideoSdkConfig {
    public static final String SIGN = "vsdk_lieying";
    public static final String PRODUCT = "video_sdk";

}
