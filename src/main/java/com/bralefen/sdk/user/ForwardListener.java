package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 10.
 */
class ForwardListener extends UserEventListener<BaseBean> {
    final String relateid;

    ForwardListener(UserHttpManager httpManager, String relateid) {
        // Event type 10. userId() is not overridden, so the event's mUserId stays null.
        super(httpManager, 10);
        this.relateid = relateid;
    }
}
