package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 9.
 */
class ReportFeedListener extends UserEventListener<BaseBean> {
    final String relateid;

    ReportFeedListener(UserHttpManager httpManager, String relateid) {
        // Event type 9. userId() is not overridden, so the event's mUserId stays null.
        super(httpManager, 9);
        this.relateid = relateid;
    }
}
