/*
 * Handles the reply to the fast-login request that UserHttpManager.fastLogin sends when the caller
 * gives no listener. On success it stores the returned AuthorBean, posts a UserBean wrapping it on
 * the event bus, sets the stats user id, then has the manager refetch the user and runs the Login
 * task. On failure it first lets the manager log out on an invalid token, then posts a UserBean
 * carrying only the error code.
 */
package com.bralefen.sdk.user;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.manager.TaskManager.TaskId;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.bean.UserBean;
import com.qihoo.sdk.report.QHStatAgent;

class FastLoginListener implements ModelRequestListener<AuthorBean> {
    final UserHttpManager manager;

    FastLoginListener(UserHttpManager manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(AuthorBean request) {
        handleFastLogin(request);
    }

    public void handleFastLogin(AuthorBean object) {
        LogUtils.d("UserHttpManager", "onResponse:快速登录成功");
        // A null body stops right after the log line, so no event is posted and no follow-up
        // request runs.
        if (object == null) {
            return;
        }
        final UserBean user = new UserBean(13);
        if (TextUtils.isEmpty(UserUtils.getUserSource())) {
            UserBean.needAuth = true;
        }
        UserManager.saveUser(object);
        user.errno = object.errno;

        user.anchorBean = object;
        EventBusManager.post(user);
        QHStatAgent.setUserId(AppConfig.getAppContext(), object.uid);
        UserManager.onLoginSuccess();
        manager.getUser(UserUtils.getUserId(), null);
        TaskManager.getInstance().execTask(TaskId.Login, object);
    }

    @Override
    public void onFailure(HttpError e, int errno, String msg) {
        manager.checkTokenInvalid(errno);
        LogUtils.d("UserHttpManager", "fastLogin msg = " + msg);
        UserBean anchorBean = new UserBean(13);
        anchorBean.errno = errno;
        EventBusManager.post(anchorBean);
        e.printStackTrace();
    }
}
