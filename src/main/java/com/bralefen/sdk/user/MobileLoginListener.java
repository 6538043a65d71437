/*
 * Handles the reply to a mobile login request, the same way activation is handled but with event
 * type 15. A non-null body stores the user and flags that a password is set. It also records the
 * source as "mobile" with the phone number given at construction, posts a type 15 UserBean,
 * fetches the profile and runs the Login task. A failure runs the token check and posts a type 15
 * UserBean holding the code and mapped message.
 */
package com.bralefen.sdk.user;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.manager.TaskManager.TaskId;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.bean.UserBean;

class MobileLoginListener implements ModelRequestListener<AuthorBean> {

     final UserHttpManager httpManager;
     final String phoneNumber;

    MobileLoginListener(UserHttpManager httpManager, String phoneNumber) {
        this.httpManager = httpManager;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(AuthorBean response) {
        handleLoginSuccess(response);
    }

    public void handleLoginSuccess(AuthorBean anchorBean) {
        // A null body is ignored, and no type 15 event is posted for it.
        if (anchorBean != null) {
            UserManager.saveUser(anchorBean);
            UserUtils.setHasPassword(true);
            // The source is fixed to "mobile" here, unlike activation, which takes it from the
            // caller.
            UserUtils.setUserSource("mobile");
            UserUtils.setUserPhoneNumber(phoneNumber);
            UserBean userBean = new UserBean(15);
            userBean.anchorBean = anchorBean;
            userBean.errno = anchorBean.errno;
            EventBusManager.post(userBean);
            httpManager.getUser(UserUtils.getUserId(), null);
            TaskManager.getInstance().execTask(TaskId.Login, anchorBean);
        }
    }

    @Override
    public void onFailure(HttpError error, int responseCode, String msg) {
        httpManager.checkTokenInvalid(responseCode);
        LogUtils.d("UserHttpManager", "login msg = " + msg + "errno=" + responseCode);
        String errmsg = httpManager.mapErrorMessage(responseCode, msg);
        UserBean userBean = new UserBean(15);
        userBean.errno = responseCode;
        userBean.errmsg = errmsg;
        EventBusManager.post(userBean);
    }
}
