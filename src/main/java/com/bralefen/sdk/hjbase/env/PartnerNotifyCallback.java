package com.bralefen.sdk.hjbase.env;

import com.bralefen.sdk.user.bean.UserBean;

/**
 * Tells the host about user events (login, logout, follow ...).
 */
public interface PartnerNotifyCallback extends PartnerCallback {
    /**
     * Only the user is passed, with no separate event type.
     */
    void onNotify(UserBean user);
}
