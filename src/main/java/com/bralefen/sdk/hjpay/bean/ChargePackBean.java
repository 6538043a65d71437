package com.bralefen.sdk.hjpay.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

/**
 * The charge pack list (chargepack.list / chargepack.getlist).
 */
public class ChargePackBean extends BaseBean {
    public List<ChargePackItem> pack_list;
}
