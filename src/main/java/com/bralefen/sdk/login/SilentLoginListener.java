/*
 * Handles the reply to LoginDialog.silentLogin, which has no dialog, so results go only to an
 * optional LoginListener. On success it does in one place the work that FastLoginListener and
 * LoginDialog.onLoginSuccess share. It saves the user, records the uid, runs the login tasks,
 * reports 0 and calls the partner callback. It then sets up the blacklist, push and pay type and
 * fetches the profile again. Failures report 2005, and errno 1501 also triggers the partner
 * failure callback.
 */
package com.bralefen.sdk.login;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;
import com.bralefen.sdk.user.blacklist.BlackManager;
import com.qihoo.sdk.report.QHStatAgent;

final class SilentLoginListener implements ModelRequestListener<AuthorBean> {

    /**
     * May be null; each use below is guarded.
     */
    final LoginListener listener;

    SilentLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(AuthorBean data) {
        handleSilentLoginResponse(data);
    }

    public void handleSilentLoginResponse(AuthorBean data) {
        // A null reply reports nothing to the listener, so the caller receives no result in that
        // case.
        if (data != null) {
            UserManager.saveUser(data);
            QHStatAgent.setUserId(AppConfig.getAppContext(), data.uid);
            UserManager.onLoginSuccess();
            TaskManager.getInstance().execTask(TaskManager.TaskId.Login, data);
            if (listener != null) {
                listener.onLoginResult(0);
            }

            PartnerLoginCallback mPartnerLoginCallback = SDKCore.getInstance().mPartnerLoginCallback;
            if (mPartnerLoginCallback != null) {
                String uid = UserUtils.getUserId();
                // Partner info is read here without a null check; silentLogin checked it before
                // sending the request.
                mPartnerLoginCallback.onPartnerLoginSuccess(UserManager.getInstance().getPartnerInfo().thirdPartyID, UserManager.getInstance().getPartnerInfo().thirdPartyToken, uid);
            }
            BlackManager.getInstance().updateDatabaseBlackList();
            PushHelper.getInstance().init();
            PayHelper.initPayType(new SilentPayTypeCallback(this), false);
            UserHttpManager.getInstance().getUser(UserUtils.getUserId(), null);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String reason) {
        LogUtils.d("LoginDialog", "fastLogin:onFailure:msg:" + reason + "_errno:" + errno);
        // Token handling follows the login state when the failure arrives, matching the branches
        // in silentLogin: when logged out, the errno goes to checkTokenInvalid, and when logged
        // in, the token is cleared as on a fast-login failure.
        if (!UserUtils.isLogin()) {
            UserHttpManager.getInstance().checkTokenInvalid(errno);
        } else {
            UserHttpManager.getInstance().clearToken();
        }

        if (listener != null) {
            // The result is reported before the partner failure callback, the reverse of the order
            // in PartnerLoginListener.
            listener.onLoginResult(2005);
        }

        if (errno == 1501) {
            PartnerLoginCallback mPartnerLoginCallback = SDKCore.getInstance().mPartnerLoginCallback;
            if (mPartnerLoginCallback != null) {
                mPartnerLoginCallback.onPartnerLoginFail(UserManager.getInstance().getPartnerInfo().thirdPartyID, UserManager.getInstance().getPartnerInfo().thirdPartyToken);
            }
        }
    }
}
