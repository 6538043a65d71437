package com.bralefen.sdk.liveplay.record.bean;

/**
 * One local video a common clip is made of, with the gift it shows.
 */
public class LocalVideoInfo {
    /**
     * Both fields are public and unchecked; either may be null.
     */
    public String path;
    public String giftName;
}
