package com.bralefen.sdk.user;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.bean.UserBean;

/**
 * Default listener of a UserHttpManager call made without one: posts the result as a UserBean event
 * of the call's type (errno 0 on success, else the server's errno with the mapped message), so
 * whoever listens on the SDK's EventBus hears back.
 */
abstract class UserEventListener<T extends BaseBean> implements ModelRequestListener<T> {

    final UserHttpManager httpManager;
    final int type;

    UserEventListener(UserHttpManager httpManager, int type) {
        this.httpManager = httpManager;
        this.type = type;
    }

    /** User the event concerns, if any. */
    String userId() {
        // Subclasses override this to tag their events. The default leaves mUserId null.
        return null;
    }

    @Override
    public void onResponse(T response) {
        UserBean userBean = new UserBean(type);
        // A null response counts as success, so errno is 0.
        userBean.errno = response == null ? 0 : response.errno;
        userBean.mUserId = userId();
        // Only AuthorBean replies carry a user. For every other bean, anchorBean stays null.
        if (response instanceof AuthorBean) {
            userBean.anchorBean = (AuthorBean) response;
        }
        EventBusManager.post(userBean);
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("UserHttpManager", "type=" + type + " errno=" + errno + " msg=" + msg);
        // The token check runs before the event is posted, so receivers see its effect.
        httpManager.checkTokenInvalid(errno);
        UserBean userBean = new UserBean(type);
        userBean.errno = errno;
        // Only the failure path sets errmsg; on success it stays null.
        userBean.errmsg = httpManager.mapErrorMessage(errno, msg);
        userBean.mUserId = userId();
        EventBusManager.post(userBean);
    }
}
