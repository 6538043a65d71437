package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

/**
 * A page of replies with the cursor of the next page.
 */
public class ReplyInfo extends BaseBean {
    public List<ReplyBean> replies;
    /**
     * Cursor for the next page, passed back unchanged.
     */
    public String offset;
    public int total;
}
