package com.bralefen.sdk.liveinteract.chat;

import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.login.LoginSuccessCallback;

/**
 * After sign-in, follows the header's anchor from this live; the result comes back on the event
 * bus as a UserBean of type 3.
 */
class FocusClickListener implements LoginSuccessCallback {
    final HostFocusView view;

    FocusClickListener(HostFocusView view) {
        this.view = view;
    }

    @Override
    public void onLoginSuccess() {
        // Nothing to follow without the header's author, and no error is shown.
        if (view.focusInfo == null || view.focusInfo.author == null) {
            return;
        }
        // Follows without a live id when there is no feed.
        String liveid = view.focusInfo.feed == null ? null : view.focusInfo.feed.relateid;
        UserHttpManager.getInstance().followUser(view.focusInfo.author.uid, liveid, null);
    }
}
