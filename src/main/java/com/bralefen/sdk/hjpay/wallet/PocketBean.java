package com.bralefen.sdk.hjpay.wallet;

/**
 * A user's pocket as the wallet reply's data.account gives it: income and balance.
 */
public class PocketBean {
    public String uid;
    public long income;
    /**
     * WalletApi keeps this per user each time a pocket reply arrives.
     */
    public long balance;

    public long getIncome() {
        return income;
    }
}
