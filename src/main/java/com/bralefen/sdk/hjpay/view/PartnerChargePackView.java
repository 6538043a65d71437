/*
 * Replaces the base price line with the item's amount scaled by its virtual rate and labelled with
 * its virtual name.
 */
package com.bralefen.sdk.hjpay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;

import java.util.Locale;

/**
 * 合作方充值档位视图。这里支持的是合作方在平台上所设置的虚拟币信息，
 * 在下面的函数中实现的就是根据虚拟币的比例换算出虚拟币的数量，然后在UI上
 * 用虚拟币名称覆盖金额信息
 */
public class PartnerChargePackView extends ChargePackView {

    public PartnerChargePackView(Context context) {
        super(context);
    }

    public PartnerChargePackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartnerChargePackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setRMBValue(ChargePackItem value) {
        // For example, an amount of 60 and a rate of 10 give 600, displayed as 600.0 beside the
        // virtual name; value must not be null.
        double rmb = value.getAmountValue() * value.virtual_rate;
        rmbView.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_money_value, String.format(Locale.getDefault(), "%.1f", rmb), value.virtual_name));
    }
}
