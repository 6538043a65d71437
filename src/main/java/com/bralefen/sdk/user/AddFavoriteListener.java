package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 11.
 */
class AddFavoriteListener extends UserEventListener<BaseBean> {
    final String relateid;

    AddFavoriteListener(UserHttpManager httpManager, String relateid) {
        // Event type 11. userId() is not overridden, so the event's mUserId stays null.
        super(httpManager, 11);
        this.relateid = relateid;
    }
}
