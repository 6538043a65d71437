package com.qihoo360.videosdk.video.model;

/**
 * The media account (zmt) that published a video, from the detail API.
 */
public class ZmtInfo {
    /**
     * Fields not set from the response stay null, and allowed stays false.
     */
    public String id;
    public String pic;
    public String name;
    public String desc;
    public String attAdd; // 关注接口
    public String attGet; // 查询关注状态接口
    public String portalUrl;
    public boolean allowed; // 已关注
}
