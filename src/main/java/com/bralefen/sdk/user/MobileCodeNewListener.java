package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 31.
 */
class MobileCodeNewListener extends UserEventListener<BaseBean> {
    final String token;

    MobileCodeNewListener(UserHttpManager httpManager, String token) {
        // Event type 31. The token is kept here but is not put on the event.
        super(httpManager, 31);
        this.token = token;
    }
}
