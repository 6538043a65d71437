package com.bralefen.sdk.user.blacklist;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

/**
 * Reply of blocked.getBlocked: the users the signed-in user blocked.
 */
public class BlackListBean extends BaseBean {
    public List<BlackBean> users;
    /**
     * Held as text; callers must not assume it parses as a number.
     */
    public String offset;
}
