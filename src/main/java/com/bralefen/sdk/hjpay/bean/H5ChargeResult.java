package com.bralefen.sdk.hjpay.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * An H5 charge order (charge.charge / charge.chargePack): the pack charged (charge_info) and the
 * pay site's order, whose hbxt_info.res.cdo is a JSON text holding the pay page url.
 */
public class H5ChargeResult extends BaseBean {
    public ChargePackItem charge_info;
    public HbxtInfo hbxt_info;

    public static class HbxtInfo {
        public Res res;
    }

    public static class Res {
        /**
         * Held as JSON text, not parsed; parse it before reading the pay page url.
         */
        public String cdo;
    }
}
