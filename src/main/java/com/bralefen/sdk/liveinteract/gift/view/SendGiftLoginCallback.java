package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.login.LoginSuccessCallback;

/**
 * Once the user is signed in, the gift panel opens with the author as the receiver.
 */
class SendGiftLoginCallback implements LoginSuccessCallback {
    final GiftView view;
    final AuthorBean author;

    SendGiftLoginCallback(GiftView view, AuthorBean author) {
        this.view = view;
        this.author = author;
    }

    @Override
    public void onLoginSuccess() {
        // Sign-in may finish after the screen is gone. In that case the panel stays shut.
        if (view.isContextInvalid()) {
            return;
        }
        // The receiver is set before the slide starts, so the panel opens for this author.
        view.receiver = author;
        view.slideInAnimator.start();
    }
}
