package com.bralefen.sdk.liveinteract.gift.redpacket;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

/**
 * The wallet for the group packet page: the server's balance replaces the page's copy.
 */
class GroupWalletRequestListener implements ModelRequestListener<WalletBean> {
    final GroupRedPacketFragment fragment;

    GroupWalletRequestListener(GroupRedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(WalletBean response) {
        if (response != null && response.account != null) {
            // The shared balance is stored even after the page is gone. Only the page's own copy
            // and view wait on isUnavailable.
            WalletApi.setBalance(UserUtils.getUserId(), response.account.balance);
            if (!fragment.isUnavailable()) {
                fragment.balance.set(response.account.balance);
                fragment.showBalance(response.account.balance);
            }
        }
    }

    /**
     * A failed request leaves both balances as they were.
     */
    @Override
    public void onFailure(HttpError error, int errno, String msg) {
    }
}
