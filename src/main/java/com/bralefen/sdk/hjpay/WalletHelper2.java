/*
 * Holds the wallet callback and a request-in-progress flag shared with subclasses, and loads the
 * current user's balance. Also offers helpers for the partner id and for a request id.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class WalletHelper2 {

    protected WalletCallback callback;

    /**
     * Set before the balance request is sent; while it is true, further requestWallet calls return
     * without sending anything.
     */
    protected AtomicBoolean requesting = new AtomicBoolean(false);

    public WalletHelper2(WalletCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取当前用户的余额信息
     */
    public void requestWallet() {
        if (requesting.get()) {
            return;
        }
        requesting.set(true);

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.getWallet, params);
        LogUtils.d("PaymentHelper", "getWallet:url:", url);
        ModelRequest request = new ModelRequest(0, url, new WalletRequestListener(this));
        HttpClient.addRequest(request);
    }

    protected long getPartnerId() {
        long partnerId = 0L;
        try {
            // Any parse failure, including an empty or non-numeric id, is printed and leaves the
            // result at 0.
            partnerId = Long.parseLong(UserUtils.getThirdPartyId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return partnerId;
    }


    /**
     * 生成id
     */
    public static String generateRequestId() {
        Random random = new Random();
        long time = System.currentTimeMillis();
        // Adds a random int, which may be negative, to the current millis; for example 1000 plus
        // -200 gives 800.
        return String.valueOf(time + random.nextInt());
    }
}
