package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

/**
 * A page of users (followings, followers, blocked users) with the cursor of the next page.
 */
public class FollowInfo extends BaseBean {
    public List<AuthorBean> users;
    /**
     * Passed back unchanged to fetch the following page.
     */
    public String offset;
    public int total;
}
