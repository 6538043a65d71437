package com.qihoo360.videosdk.video.model;

/**
 * Filled by VideoDetail.parse from the top-level "ext" object of the response.
 */
public class ExtInfo
{
    public int status;
    public int rank;
    public String zcAdd;
    public String zcGet;
    public String shareUrl;
    public String relateUrl;
    public int zanCount; // 顶数, from zcGet
    public int caiCount; // 踩数, from zcGet
}
