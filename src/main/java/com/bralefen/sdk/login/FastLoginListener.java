/*
 * Handles the reply to the fast-login request that LoginDialog sends for a user who is already
 * logged in. On success it saves the user, records the uid with the stats agent, marks login
 * success and runs the login tasks. It then tells the dialog and fetches the user profile again.
 * On failure it clears the token, reports code 2005, shows the failure toast and closes the
 * dialog.
 */
package com.bralefen.sdk.login;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;
import com.qihoo.sdk.report.QHStatAgent;

class FastLoginListener implements ModelRequestListener<AuthorBean> {
    final LoginDialog dialog;

    FastLoginListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(AuthorBean data) {
        handleFastLoginResponse(data);
    }

    public void handleFastLoginResponse(AuthorBean data) {
        LogUtils.d("LoginDialog", "onResponse:" + "快速登录成功");
        // A null response is ignored, leaving the dialog open with no result; so is one after the
        // user cancelled.
        if (data != null && !dialog.loginCancelled) {
            UserManager.saveUser(data);
            QHStatAgent.setUserId(AppConfig.getAppContext(), data.uid);
            UserManager.onLoginSuccess();
            TaskManager.getInstance().execTask(TaskManager.TaskId.Login, data);
            dialog.onLoginSuccess();
            UserHttpManager.getInstance().getUser(UserUtils.getUserId(), null);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String reason) {
        LogUtils.d("LoginDialog", "fastLogin:onFailure:msg:" + reason + "_errno:" + errno);
        // After a back press the dialog has already reported 2003 and dismissed itself, so nothing
        // more is reported.
        if (dialog.loginCancelled) {
            return;
        }
        UserHttpManager.getInstance().clearToken();
        dialog.listener.onLoginResult(2005);
        dialog.showLoginFailed(2005);
        dialog.dismissIfValid();
    }
}
