/*
 * Copies account.balance from a wallet reply into GiftView's balance, the WalletApi cache for the
 * current user and the count label.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

/**
 * The pocket.getMyPocket reply: the panel's balance and the known wallet balance follow it.
 */
class WalletCallback implements ModelRequestListener<WalletBean> {
    final GiftView view;

    WalletCallback(GiftView view) {
        this.view = view;
    }

    @Override
    public void onResponse(WalletBean response) {
        // A null reply, a missing account or a gone context changes nothing.
        if (response == null || response.account == null || view.isContextInvalid()) {
            return;
        }
        view.balance.set(response.account.balance);
        WalletApi.setBalance(UserUtils.getUserId(), response.account.balance);
        view.countText.setText(String.valueOf(response.account.balance));
    }

    /**
     * A failed request keeps whatever balance is already shown.
     */
    @Override
    public void onFailure(HttpError error, int errno, String msg) {
    }
}
