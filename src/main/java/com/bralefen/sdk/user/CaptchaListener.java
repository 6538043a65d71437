package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 14.
 */
class CaptchaListener extends UserEventListener<BaseBean> {

    CaptchaListener(UserHttpManager httpManager) {
        // Type 14 must differ from every other listener's, since receivers tell calls apart by it.
        super(httpManager, 14);
    }
}
