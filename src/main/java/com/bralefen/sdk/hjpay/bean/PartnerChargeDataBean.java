package com.bralefen.sdk.hjpay.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * A partner charge's reply: info.amount is the coins credited.
 */
public class PartnerChargeDataBean extends BaseBean {
    public Info info;

    public static class Info {
        public long amount;
    }
}
