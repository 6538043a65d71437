/*
 * Partner login callback that ZhiboFragment sets on the SDK. It declines SDK login requests. On a
 * successful login it keeps the partner id and token in ZhiboFragment's static fields and returns
 * them when the SDK asks.
 */
package com.jaltelio.toutiao.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.jaltelio.toutiao.util.Logger2;

class PartnerLoginListener implements PartnerLoginCallback {

    final ZhiboFragment fragment;

    PartnerLoginListener(ZhiboFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> partnerResultCallback) {
        // Every login request is answered with failure code 2006 and a message that partner login
        // failed.
        partnerResultCallback.onFailure(2006,"合作方登陆失败");
    }

    @Override
    public void onPartnerLoginSuccess(String partnerId, String partnerToken, String userId) {
        // An empty userId is only logged, and the stored id and token keep their old values.
        if(TextUtils.isEmpty(userId)){
            Logger2.verbose("partnerlogin","获取花椒账号失败");;
        }else{
            Logger2.verbose("partnerlogin","花椒账号 uid="+ userId);
            // The fields are static, so the values are shared by every ZhiboFragment instance.
            ZhiboFragment.partnerId = partnerId;
            ZhiboFragment.partnerToken = partnerToken;
        }
    }

    @Override
    public void onPartnerLoginFail(String s, String s1) {

    }

    @Override
    public String getPartnerId() {
        return ZhiboFragment.partnerId;
    }

    @Override
    public String getPartnerToken() {
        return ZhiboFragment.partnerToken;
    }


}
