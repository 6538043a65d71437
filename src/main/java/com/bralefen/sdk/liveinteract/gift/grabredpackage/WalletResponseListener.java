package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

/**
 * The wallet after a grab: its balance becomes the user's known balance.
 */
class WalletResponseListener implements ModelRequestListener<WalletBean> {
	final RedPacketManager manager;

	WalletResponseListener(RedPacketManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(WalletBean response) {
		if (response != null && response.account != null) {
			WalletApi.setBalance(UserUtils.getUserId(), response.account.balance);
		}
	}

	@Override
	public void onFailure(HttpError error, int errno, String msg) {
	}
}
