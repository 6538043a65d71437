package com.bralefen.sdk.shell;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;
import com.qihoo.sdk.report.QHStatAgent;

/**
 * Answer of the partner activation (user/active): saves the user and reports 0, or reports 2005;
 * the host's callback hears either way.
 */
final class ActivateListener implements ModelRequestListener<AuthorBean> {
    final LoginListener listener;

    ActivateListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(AuthorBean data) {
        if (data == null || TextUtils.isEmpty(data.uid)) {
            onFailure(null, 2005, "");
            return;
        }
        UserManager.saveUser(data);
        QHStatAgent.setUserId(AppConfig.getAppContext(), data.uid);
        EventAgentWrapper.onActiveSuccessEvent(AppConfig.getAppContext(), AppConstants.PARTNER_SOURCE);
        UserUtils.setUserSource(AppConstants.PARTNER_SOURCE);
        UserManager.onLoginSuccess();
        if (listener != null) {
            listener.onLoginResult(0);
        }
        PartnerLoginCallback partner = SDKCore.getInstance().mPartnerLoginCallback;
        UserManager.PartnerInfo info = UserManager.getInstance().getPartnerInfo();
        if (partner != null && info != null) {
            partner.onPartnerLoginSuccess(info.thirdPartyID, info.thirdPartyToken, UserUtils.getUserId());
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        PartnerLoginCallback partner = SDKCore.getInstance().mPartnerLoginCallback;
        UserManager.PartnerInfo info = UserManager.getInstance().getPartnerInfo();
        if (errno == 1501 && partner != null && info != null) {
            partner.onPartnerLoginFail(info.thirdPartyID, info.thirdPartyToken);
        }
        UserHttpManager.getInstance().checkTokenInvalid(errno);
        if (listener != null) {
            listener.onLoginResult(2005);
        }
    }
}
