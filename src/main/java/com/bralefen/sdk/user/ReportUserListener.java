package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 8.
 */
class ReportUserListener extends UserEventListener<BaseBean> {
    final String uid;

    ReportUserListener(UserHttpManager httpManager, String uid) {
        super(httpManager, 8);
        this.uid = uid;
    }

    /**
     * Puts the reported user's uid on the event as mUserId, on success and on failure.
     */
    @Override
    String userId() {
        return uid;
    }
}
