package com.bralefen.sdk.liveplay.record.bean;

/**
 * One moment (small video) of a live.
 */
public class MomentItemBean {
    public String videoid;
    public String uid;
    public String avatar;
    public String cover;
    public int is_best;
    public long recordtime;
    public long watches;
    public long praises;
}
