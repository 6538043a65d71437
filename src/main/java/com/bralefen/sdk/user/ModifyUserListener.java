package com.bralefen.sdk.user;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * Default listener of modifyUser: posts a UserBean event of type 6 and answers the host's
 * callback with the changed profile (the posted profiles JSON) or the failure.
 */
class ModifyUserListener extends UserEventListener<BaseBean> {
    final String profiles;
    final PartnerResultCallback<AuthorBean> callback;

    ModifyUserListener(UserHttpManager httpManager, String profiles, PartnerResultCallback<AuthorBean> callback) {
        super(httpManager, 6);
        this.profiles = profiles;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseBean response) {
        // On both paths the event is posted before the host's callback runs.
        super.onResponse(response);
        if (callback != null) {
            // The host receives the profiles JSON that was sent, parsed into an AuthorBean, not
            // data from the server's reply.
            callback.onSuccess(GsonUtils.fromJson(profiles, AuthorBean.class));
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        super.onFailure(error, errno, msg);
        if (callback != null) {
            // The host gets the raw errno and msg, not the mapped message the event carries.
            callback.onFailure(errno, msg);
        }
    }
}
