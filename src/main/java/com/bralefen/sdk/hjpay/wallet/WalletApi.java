package com.bralefen.sdk.hjpay.wallet;

import com.bralefen.sdk.hjbase.utils.PreferenceManager;

/**
 * The last known balance of each user, kept in preferences so a screen can show it before the
 * wallet reply arrives. Paid features check against it on the client; the server has the real
 * balance.
 */
public class WalletApi {

    private static final String KEY = "wallet_balance_";

    public static long getBalance(String uid) {
        return PreferenceManager.getLong(KEY + uid, 0L);
    }

    public static void setBalance(String uid, long balance) {
        PreferenceManager.setLong(KEY + uid, balance);
    }

    public static void saveBalance(String uid, long balance) {
        setBalance(uid, balance);
    }
}
