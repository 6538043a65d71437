package com.bralefen.sdk.user.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Reply of the share setting: what a share of a live, replay, image or video says and links to.
 */
public class ShareContentBean extends BaseBean {
    /**
     * All fields are public and unchecked; any one left unset is null.
     */
    public String title;
    public String content;
    public String url;
    public String image;
}
