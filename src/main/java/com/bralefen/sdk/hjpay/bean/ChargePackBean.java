package com.bralefen.sdk.hjpay.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

/**
 * The charge pack list (chargepack.list / chargepack.getlist) and, for partner packs, the name of
 * the partner's coins.
 */
public class ChargePackBean extends BaseBean {
    public List<ChargePackItem> pack_list;
    /**
     * Each item also carries its own virtual_name.
     */
    public String virtual_name;
}
