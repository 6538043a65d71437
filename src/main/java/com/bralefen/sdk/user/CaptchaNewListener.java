package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 16.
 */
class CaptchaNewListener extends UserEventListener<BaseBean> {

    CaptchaNewListener(UserHttpManager httpManager) {
        // Type 16 must differ from every other listener's, since receivers tell calls apart by it.
        super(httpManager, 16);
    }
}
