package com.bralefen.sdk.liveplay.record.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * The anchor of the live whose moments are listed, when and where it was, and how many moments it
 * has.
 */
public class MomentHeadBean extends BaseBean {
    public AuthorBean userInfo;
    public String publishtime;
    public String location;
    /**
     * MomentCountListener hands this count on, or zero for a null reply.
     */
    public int smallvideos;
}
