package com.bralefen.sdk.hjpay.bean;

/**
 * One charge pack: pack_id, coins (amount), their price in yuan (rmb), the coins-to-yuan rate and
 * the partner's name for its coins (virtual_name).
 */
public class ChargePackItem {
    public String pack_id;
    public long amount;
    /**
     * Price kept as the server's text; amount is the coins.
     */
    public String rmb;
    public double virtual_rate;
    public String virtual_name;

    public long getAmountValue() {
        return amount;
    }
}
