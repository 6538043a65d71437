/*
 * Handles the server's reply to an account activation request. On a non-null success body it marks
 * the login, gives the user id to the stats agent, records an activation event, and stores the
 * user and its source. It also stores the phone number when the source is "mobile", posts a type 1
 * UserBean on the event bus, then fetches the user profile and runs the Login task. On failure it
 * posts a type 1 UserBean that carries the response code and a mapped message instead of a user.
 */
package com.bralefen.sdk.user;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.manager.TaskManager.TaskId;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.bean.UserBean;
import com.qihoo.sdk.report.QHStatAgent;

class ActivationListener implements ModelRequestListener<AuthorBean> {

     final UserHttpManager httpManager;
     final String source;
     final String phoneNumber;

    ActivationListener(UserHttpManager httpManager, String source, String phoneNumber) {
        this.httpManager = httpManager;
        this.source = source;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(AuthorBean response) {
        handleActiveSuccess(response);
    }

    public void handleActiveSuccess(AuthorBean anchorBean) {
        LogUtils.d("UserHttpManager", "active:onResponse:jsonObject:" + anchorBean);

        // A null body ends here with nothing stored and no event posted, so subscribers waiting
        // for a type 1 UserBean get nothing.
        if (anchorBean != null) {
            LogUtils.d("UserHttpManager", "active:onResponse:response.data:" + anchorBean.data);

            UserManager.onLoginSuccess();

            QHStatAgent.setUserId(AppConfig.getAppContext(), anchorBean.uid);

            EventAgentWrapper.onActiveSuccessEvent(AppConfig.getAppContext(), source);
            // The user and source are saved before the profile request below reads
            // UserUtils.getUserId().
            UserManager.saveUser(anchorBean);
            UserUtils.setUserSource(source);
            if ("mobile".equals(source)) {
                UserUtils.setUserPhoneNumber(phoneNumber);
            }

            UserBean userBean = new UserBean(1);
            userBean.anchorBean = anchorBean;
            // On success errno comes from the body itself, not from an HTTP code.
            userBean.errno = anchorBean.errno;
            EventBusManager.post(userBean);
            httpManager.getUser(UserUtils.getUserId(), null);
            TaskManager.getInstance().execTask(TaskId.Login, anchorBean);
        }
    }


    @Override
    public void onFailure(HttpError error, int responseCode, String msg) {
        LogUtils.d("UserHttpManager", "active:onFailure:msg:" + msg + "_errno:" + responseCode);
        // The token check runs before the error event is posted, for every failure code.
        httpManager.checkTokenInvalid(responseCode);
        String errmsg = httpManager.mapErrorMessage(responseCode, msg);
        UserBean userBean = new UserBean(1);
        userBean.errno = responseCode;
        userBean.errmsg = errmsg;
        EventBusManager.post(userBean);
    }
}
