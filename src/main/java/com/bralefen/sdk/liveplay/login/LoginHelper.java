/*
 * Wraps the HJSDK login and user calls as static helpers. checkLogin hands the SDK a
 * LoginResultListener, which passes only a successful result on to the caller's
 * LoginSuccessCallback. The getters return the SDK's user fields unchanged.
 */
package com.bralefen.sdk.liveplay.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.shell.HJSDK;
import com.bralefen.sdk.shell.exception.HjSdkException;

public class LoginHelper {

    /**
     * Does nothing unless the context is an Activity, because the SDK call needs one. An
     * HjSdkException is printed, and its message is shown as a short toast when it is not empty.
     */
    public static void checkLogin(Context context, LoginSuccessCallback callback) {
        if (context instanceof Activity) {
            try {
                HJSDK.Login.checkLogin((Activity) context,
                        new LoginResultListener(callback));
            } catch (HjSdkException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(context, e.getMessage());
                }
            }
        }
    }

    public static boolean isLogin() {
        return HJSDK.Login.isLogin();
    }

    public static String getUserId() {
        return HJSDK.User.getUserId();
    }

    public static String getUserToken() {
        return HJSDK.User.getUserToken();
    }

    public static String getUserNickname() {
        return HJSDK.User.getUserNickname();
    }

    public static String getUserAvatar() {
        return HJSDK.User.getUserAvatar();
    }

    public static String getUserVerifiedName() {
        return HJSDK.User.getUserVerifiedName();
    }

}
