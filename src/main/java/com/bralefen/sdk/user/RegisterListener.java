package com.bralefen.sdk.user;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 12.
 */
class RegisterListener extends UserEventListener<AuthorBean> {
    final String mobile;

    RegisterListener(UserHttpManager httpManager, String mobile) {
        // Event type 12. The mobile is kept, but the event's mUserId stays null.
        super(httpManager, 12);
        this.mobile = mobile;
    }
}
