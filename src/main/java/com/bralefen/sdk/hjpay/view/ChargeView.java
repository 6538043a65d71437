/*
 * Lets the user type a bean count into a field and shows its money value beneath it, converted
 * with a rate that defaults to 0.1. Its package-private fields are the shared state that
 * ChargeViewTextWatcher updates on each edit. getChargeValue and getBeanCount read that state
 * back. setEditable switches the field between active and cleared, and toggleKeyboard shows or
 * hides the soft keyboard to match.
 */
package com.bralefen.sdk.hjpay.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.StringUtils;

public class ChargeView extends RelativeLayout {

    TextView rmbText;
    EditText input;
    OnValueChangeListener listener;
    /**
     * Money per bean; changing it affects only the next edit, since the shown value is not
     * recomputed.
     */
    double rate = 0.1;
    String virtualName = "元";

    double chargeValue;
    long beanCount;

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public ChargeView(Context context) {
        super(context);
        initView(context);
    }

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.hj_ui_pay_charge_view, this);
        view.setBackgroundResource(R.drawable.hj_ui_bg_charge);
        input = (EditText) view.findViewById(R.id.charge_value);
        input.setOnClickListener(new InputClickListener(this));
        setOnClickListener(new ChargeViewClickListener(this));
        input.setCursorVisible(false);
        rmbText = (TextView) view.findViewById(R.id.charge_rmb);
        // Seven characters at most, so the digits parsed by the watcher always fit in a long.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        input.addTextChangedListener(textWatcher);
        input.setOnKeyListener(new InputKeyListener(this));
    }

    /**
     * Field initializers run before the constructor body, so this is already set when initView
     * attaches it.
     */
    private TextWatcher textWatcher = new ChargeViewTextWatcher(this);

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public double getChargeValue() {
        return chargeValue;
    }

    public long getBeanCount() {
        return beanCount;
    }

    public void setEditable(boolean editable) {
        if (input != null) {
            input.setCursorVisible(editable);
        }

        setSelected(editable);
        if (!editable) {
            // Clearing the text also triggers the watcher's empty branch, which zeroes chargeValue
            // and beanCount.
            input.setText("");
            rmbText.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_money_value, StringUtils.getString(R.string.hj_ui_payment_charge_pay_default_value), virtualName));
        }
    }

    public void toggleKeyboard(boolean editable) {
        if (editable) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is toggled only when the field already has focus; otherwise nothing
            // happens.
            if (input.isFocused()) {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                input.invalidate();
            }
        } else {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding works through the field's window token, so it does not depend on focus.
            inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

}
