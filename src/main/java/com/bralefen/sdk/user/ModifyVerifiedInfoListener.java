package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 25.
 */
class ModifyVerifiedInfoListener extends UserEventListener<BaseBean> {

    ModifyVerifiedInfoListener(UserHttpManager httpManager) {
        // Type 25 must differ from every other listener's, since receivers tell calls apart by it.
        super(httpManager, 25);
    }
}
