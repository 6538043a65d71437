package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 28.
 */
class OptionNoticeListener extends UserEventListener<BaseBean> {
    final String fid;
    final String notice;

    OptionNoticeListener(UserHttpManager httpManager, String fid, String notice) {
        // Event type 28. No userId() override, so fid and notice do not reach the event.
        super(httpManager, 28);
        this.fid = fid;
        this.notice = notice;
    }
}
