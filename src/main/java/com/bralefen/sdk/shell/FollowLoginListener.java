/*
 * Sends a follow request for the stored user id only when the login result is 0. Codes such as
 * 2001 or 2005 do nothing.
 */
package com.bralefen.sdk.shell;

import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.user.UserHttpManager;

/**
 * Follows the user once signed in.
 */
final class FollowLoginListener implements LoginListener {
    final String uid;

    FollowLoginListener(String uid) {
        this.uid = uid;
    }

    @Override
    public void onLoginResult(int result) {
        if (result == 0) {
            UserHttpManager.getInstance().followUser(uid, null, null);
        }
    }
}
