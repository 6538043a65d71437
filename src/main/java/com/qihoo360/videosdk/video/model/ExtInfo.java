package com.qihoo360.videosdk.video.model;

public class ExtInfo
{
    public int status;
    public int rank;
    public String zcAdd;
    public String zcGet;
    public String shareUrl;
    public String relateUrl;
}
