/*
 * Shows one charge pack as a tappable tile with its amount and price, and tracks a checked state
 * that a tap flips. Callers bind an item with setValue and an index with setPosition. Each tap
 * then reports the new state, the position and the item to the OnCheckListener. Subclasses change
 * the price line by overriding setRMBValue.
 */
package com.bralefen.sdk.hjpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;

public class ChargePackView extends RelativeLayout implements View.OnClickListener {

    private TextView valueView;
    protected TextView rmbView;
    private ChargePackItem item;
    private int position;
    /**
     * Mirrored into View.setSelected by setChecked.
     */
    private boolean checked;
    private OnCheckListener checkListener;

    public ChargePackView(Context context) {
        super(context);
        initView(context);
    }

    public ChargePackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChargePackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.hj_ui_pay_charge_pack_view, this);
        view.setBackgroundResource(R.drawable.hj_ui_bg_charge);
        valueView = (TextView) view.findViewById(R.id.charge_pack_value);
        rmbView = (TextView) view.findViewById(R.id.charge_pack_rmb);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before setValue has bound an item are ignored, so the listener never receives a
        // null item.
        if (item == null) {
            return;
        }

        if (checked) {
            setChecked(false);
            if (checkListener != null) {
                checkListener.onCheckChanged(false, v, position, item);
            }
        } else {
            setChecked(true);
            if (checkListener != null) {
                checkListener.onCheckChanged(true, v, position, item);
            }
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.checkListener = onCheckListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setValue(ChargePackItem value) {
        this.item = value;
        // value must not be null, since its amount and price are read here and in setRMBValue.
        valueView.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_hjb_value, value.amount));
        setRMBValue(value);
    }

    protected void setRMBValue(ChargePackItem value) {
        // The base version shows the item's rmb field followed by the 元 unit.
        rmbView.setText(StringUtils.getString(R.string.hj_ui_payment_charge_pay_money_value, value.rmb, "元"));
    }

    /**
     * Changes only the state and the selection, without notifying the check listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public ChargePackItem getValue() {
        return item;
    }
}
