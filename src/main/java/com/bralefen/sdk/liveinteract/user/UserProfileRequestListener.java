/*
 * Relays a fetched profile to ProfileCardCallbackProxy: a non-null author becomes requestSuccess
 * with its avatar, verified details, level and gender code, while a null author or any failure
 * becomes requestFail.
 */
package com.bralefen.sdk.liveinteract.user;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * Hands the fetched profile to the partner's profile card, or tells it the fetch failed.
 */
class UserProfileRequestListener implements ModelRequestListener<AuthorBean> {
    final ProfileCardCallbackProxy proxy;

    UserProfileRequestListener(ProfileCardCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onResponse(AuthorBean author) {
        if (author == null) {
            proxy.requestFail();
            return;
        }
        // The gender is converted by proxy.genderToCode before it is passed on.
        proxy.requestSuccess(author.avatar, author.getVerifiedName(), author.getVerifiedDes(),
                author.getVerifiedType(), author.level, proxy.genderToCode(author.gender));
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        proxy.requestFail();
    }
}
