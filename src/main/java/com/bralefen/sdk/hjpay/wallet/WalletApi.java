package com.bralefen.sdk.hjpay.wallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralefen.sdk.base.utils.AppConfig;

/**
 * The user's wallet balance as last reported by the pocket call, kept per user on the device.
 */
public class WalletApi {
    private static final String PREFS = "hj_wallet";

    private static SharedPreferences prefs() {
        return AppConfig.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long getBalance(String uid) {
        // 0 for a user never stored; a null uid is kept under "balance_null".
        return prefs().getLong("balance_" + uid, 0);
    }

    public static void setBalance(String uid, long balance) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        prefs().edit().putLong("balance_" + uid, balance).apply();
    }

    public static void saveBalance(String uid, long balance) {
        setBalance(uid, balance);
    }
}
