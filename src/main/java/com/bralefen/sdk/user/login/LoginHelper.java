/*
 * Runs the SDK login check only when the context is an Activity, adapting the caller's callback
 * through LoginResultWrapper; any other context does nothing. An HjSdkException is caught and
 * printed, and its message is shown as a toast when it is not empty.
 */
package com.bralefen.sdk.user.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.shell.HJSDK;
import com.bralefen.sdk.shell.exception.HjSdkException;

public class LoginHelper {

    public static void checkLogin(Context context, LoginSuccessCallback callback) {
        if (context instanceof Activity) {
            try {
                HJSDK.Login.checkLogin((Activity) context, new LoginResultWrapper(callback));
            } catch (HjSdkException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(context, e.getMessage());
                }
            }
        }
    }

}
