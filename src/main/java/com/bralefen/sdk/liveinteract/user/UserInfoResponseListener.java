/*
 * Fills the manager's profile card with the fetched user, and only while its activity is still
 * valid. A failed fetch does nothing at all, so the card keeps what it showed.
 */
package com.bralefen.sdk.liveinteract.user;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * Fills the profile card with the fetched user; a failure leaves the placeholders.
 */
class UserInfoResponseListener implements ModelRequestListener<AuthorBean> {
    final DialogUserProfileManager manager;

    UserInfoResponseListener(DialogUserProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(AuthorBean author) {
        if (!manager.isActivityInvalid()) {
            // Stored before bindAuthor so the manager already holds the new user when binding
            // runs.
            manager.author = author;
            manager.bindAuthor();
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
    }
}
