/*
 * Recomputes ChargeView's bean count and money value on every text change, writing straight into
 * its fields and label.
 */
package com.bralefen.sdk.hjpay.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.StringUtils;

import java.util.Locale;

/* package */ class ChargeViewTextWatcher implements TextWatcher {

    final ChargeView chargeView;

    ChargeViewTextWatcher(ChargeView view) {
        this.chargeView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        try {
            if (!TextUtils.isEmpty(text)) {
                chargeView.beanCount = Long.parseLong(text);
                // With the default rate 0.1, typing 125 gives 125 beans and 12.5, shown as 12.5
                // after one-decimal formatting.
                chargeView.chargeValue = chargeView.beanCount * chargeView.rate;
                //只留小数点后一位
                chargeView.rmbText.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_money_value, String.format(Locale.getDefault(), "%.1f", chargeView.chargeValue), chargeView.virtualName));
                if (chargeView.listener != null) {
                    chargeView.listener.onValueChanged();
                }
            } else {
                // Empty text zeroes both values and shows the default label. Unlike the branch
                // above, it does not notify the listener.
                chargeView.chargeValue = 0D;
                chargeView.beanCount = 0L;
                chargeView.rmbText.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_money_value, StringUtils.getString(R.string.hj_ui_payment_charge_pay_default_value), chargeView.virtualName));
            }
        } catch (Exception e) {
            // Text that does not parse as a long lands here and leaves the previous values in
            // place.
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
