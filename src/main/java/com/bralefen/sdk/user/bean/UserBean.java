package com.bralefen.sdk.user.bean;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * User event posted on the SDK's EventBus: type tells which call answered (1 activation, 2 logout,
 * 13 fast login, 15 mobile login, 27 blacklist synced, 29 unblocked, ...), errno/errmsg its
 * result, anchorBean the user it returned, mUserId the user it concerns.
 */
public class UserBean {
    /** Set when the server refused the token: the user must sign in again. */
    public static boolean needAuth = false;
    /**
     * Static like needAuth, so it is shared across all events for the life of the process; nothing
     * here resets it.
     */
    public static boolean tokenFail = false;

    /**
     * Set once from the constructor; it is the key receivers switch on.
     */
    public int type;
    public int errno;
    public String errmsg;
    public AuthorBean anchorBean;
    public String mUserId;

    public UserBean(int type) {
        this.type = type;
    }
}
