/*
 * Handles the wallet balance reply for one of two owners: a plain listener or a WalletHelper2. The
 * constructor used picks the owner and leaves the other null. Either way, a reply carrying an
 * account first stores its balance per user through WalletApi.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

/**
 * The pocket.getMyPocket reply: keeps data.account.balance as the user's known balance, then
 * hands it on to the listener (WalletHelper) or the helper's callback (WalletHelper2).
 */
class WalletRequestListener implements ModelRequestListener<WalletBean> {

    final ModelRequestListener<WalletBean> listener;

    final WalletHelper2 helper;

    WalletRequestListener(ModelRequestListener<WalletBean> listener) {
        this.listener = listener;
        this.helper = null;
    }

    WalletRequestListener(WalletHelper2 helper) {
        this.listener = null;
        this.helper = helper;
    }

    @Override
    public void onResponse(WalletBean response) {
        if (response != null && response.account != null) {
            // Stored before the owner is told, so the helper's callback below reads this new
            // value. A reply without an account leaves the previously stored balance, or 0, to be
            // reported.
            WalletApi.setBalance(UserUtils.getUserId(), response.account.balance);
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        if (helper != null) {
            // The helper's in-flight flag is cleared before its callback runs, on success and
            // failure alike, so the callback may start another request.
            helper.requesting.set(false);
            if (helper.callback != null) {
                helper.callback.onBalanceLoaded(WalletApi.getBalance(UserUtils.getUserId()));
            }
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (listener != null) {
            listener.onFailure(error, errno, msg);
        }
        if (helper != null) {
            helper.requesting.set(false);
            if (helper.callback != null) {
                helper.callback.onError(errno, msg);
            }
        }
    }
}
