/*
 * Fetches the current user's wallet with a GET whose URL carries the user token, wrapping the
 * caller's listener in a WalletRequestListener before the request is queued.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户钱包余额
 */
public class WalletHelper {

	public static void requestWallet(ModelRequestListener<WalletBean> listener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserUtils.getUserToken());
		String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.getWallet, params);
		// The caller's listener is reached only through this wrapper, which receives the response
		// first.
		WalletRequestListener l = new WalletRequestListener(listener);
		// 0: GET
		HttpClient.addRequest(new ModelRequest<WalletBean>(0, url, l));
	}
}
