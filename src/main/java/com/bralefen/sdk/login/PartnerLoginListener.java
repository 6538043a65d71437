/*
 * Handles the reply to the partner activation request that LoginDialog sends when no user is
 * logged in. On success it marks login success, records the uid and the activation event, and runs
 * the login tasks. It then saves the user and tags its source as the partner, before the dialog
 * reports success and the profile is fetched again. On failure it reports 2005, shows the failure
 * toast and closes the dialog. Before that it calls the partner failure callback when errno is
 * 1501 and passes the errno to checkTokenInvalid.
 */
package com.bralefen.sdk.login;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;
import com.qihoo.sdk.report.QHStatAgent;

class PartnerLoginListener implements ModelRequestListener<AuthorBean> {
    final LoginDialog dialog;

    PartnerLoginListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(AuthorBean data) {
        handleActiveResponse(data);
    }

    public void handleActiveResponse(AuthorBean data) {
        LogUtils.d("LoginDialog", "startLogin:active:onResponse:jsonObject:" + data);
        // A null response is ignored: no result code is reported and the dialog stays open. A reply
        // after the user cancelled is ignored too.
        if (data != null && !dialog.loginCancelled) {
            LogUtils.d("LoginDialog", "startLogin:active:onResponse:response.data:" + data.data);
            //处理active的结果
            UserManager.onLoginSuccess();
            QHStatAgent.setUserId(AppConfig.getAppContext(), data.uid);
            EventAgentWrapper.onActiveSuccessEvent(AppConfig.getAppContext(), AppConstants.PARTNER_SOURCE);
            TaskManager.getInstance().execTask(TaskManager.TaskId.Login, data);
            UserManager.saveUser(data);
            UserUtils.setUserSource(AppConstants.PARTNER_SOURCE);
            // The user and its source are saved before this call, so onLoginSuccess can read the
            // uid it hands to the partner callback.
            dialog.onLoginSuccess();
            UserHttpManager.getInstance().getUser(UserUtils.getUserId(), null);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String reason) {
        LogUtils.d("LoginDialog", "startLogin:active:onFailure:msg:" + reason + "_errno:" + errno);
        // A reply after a back press is dropped, because the dialog has already reported 2003.
        if (dialog.loginCancelled) {
            return;
        }
        if (errno == 1501) {
            PartnerLoginCallback mPartnerLoginCallback = SDKCore.getInstance().mPartnerLoginCallback;
            if (mPartnerLoginCallback != null) {
                mPartnerLoginCallback.onPartnerLoginFail(UserManager.getInstance().getPartnerInfo().thirdPartyID, UserManager.getInstance().getPartnerInfo().thirdPartyToken);
            }
        }
        // FastLoginListener clears the token outright; this path passes the errno to
        // checkTokenInvalid instead.
        UserHttpManager.getInstance().checkTokenInvalid(errno);
        dialog.listener.onLoginResult(2005);
        dialog.showLoginFailed(2005);
        dialog.dismissIfValid();
    }
}
