package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 20.
 */
class BindListener extends UserEventListener<BaseBean> {
    final String source;
    final String rid;

    BindListener(UserHttpManager httpManager, String source, String rid) {
        // Event type 20. No userId() override, so source and rid do not reach the event.
        super(httpManager, 20);
        this.source = source;
        this.rid = rid;
    }
}
