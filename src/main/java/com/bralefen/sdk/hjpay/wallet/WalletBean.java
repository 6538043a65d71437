package com.bralefen.sdk.hjpay.wallet;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * The pocket.getMyPocket reply: the envelope plus data's account.
 */
public class WalletBean extends BaseBean {
    /**
     * WalletRequestListener stores the balance only when this is non-null.
     */
    public PocketBean account;
}
