package com.bralefen.sdk.hjpay.bean;

/**
 * One charge pack: pack_id, coins (amount), their price in yuan (rmb) and the coins-to-yuan rate.
 */
public class ChargePackItem {
    public String pack_id;
    public long amount;
    public String rmb;
    public double virtual_rate;

    public long getAmountValue() {
        return amount;
    }
}
