package com.bralefen.sdk.shell;

import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.login.LoginListener;

/**
 * Turns a login result into the HJSDK.Login callback: success with the user's token, else cancel
 * with the result code.
 */
final class CallbackLoginListener implements LoginListener {
    final HJSDK.Login callback;

    CallbackLoginListener(HJSDK.Login callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(int result) {
        // The token is read from UserUtils at result time. Any other code becomes a cancel
        // carrying the code as text, for example 2003 becomes "2003".
        if (result == 0) {
            callback.onSuccess(new HJToken(UserUtils.getUserId(), UserUtils.getUserToken()));
        } else {
            callback.onCancel(String.valueOf(result));
        }
    }
}
