package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 22.
 */
class UnbindListener extends UserEventListener<BaseBean> {
    final String source;

    UnbindListener(UserHttpManager httpManager, String source) {
        // Event type 22. No userId() override, so source does not reach the event.
        super(httpManager, 22);
        this.source = source;
    }
}
