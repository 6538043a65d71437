package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 3.
 */
class FollowUserListener extends UserEventListener<BaseBean> {
    final String uid;

    FollowUserListener(UserHttpManager httpManager, String uid) {
        super(httpManager, 3);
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
