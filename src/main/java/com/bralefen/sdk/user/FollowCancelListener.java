package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 4.
 */
class FollowCancelListener extends UserEventListener<BaseBean> {
    final String uid;

    FollowCancelListener(UserHttpManager httpManager, String uid) {
        super(httpManager, 4);
        this.uid = uid;
    }

    /**
     * Puts this uid on the event as mUserId, on success and on failure alike.
     */
    @Override
    String userId() {
        return uid;
    }
}
