/*
 * Holds values read from a feed video's decoded exData JSON.
 */
package com.qihoo360.videosdk.feed.model;

public class FeedExtraData {

    public long playCount;
    public String totalTime;
    public String playLink;
    public String picUrl;
    public String code;
}
