/*
 * Shows a selectable payment method row with an icon, a name and a radio image, configured from
 * XML attributes. A tap selects it and reports its type to the OnTypeSelectListener. Unselecting
 * happens only through setChecked, so any deselection must be done by the caller.
 */
package com.bralefen.sdk.hjpay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class ChargeTypeView extends RelativeLayout implements View.OnClickListener {

    private ImageView iconView;
    private ImageView radioView;
    private TextView nameView;
    /**
     * Default icon used when the layout gives no payIcon attribute.
     */
    private int iconResId = R.drawable.hj_ui_ic_pay_wechat;
    private boolean checked = false;
    private OnTypeSelectListener listener;
    /**
     * Reported to the listener on selection; stays 1 unless setType is called.
     */
    private int type = 1;

    public ChargeTypeView(Context context) {
        // Both shorter constructors chain into the three-argument one, so the attributes are read
        // in one place.
        this(context, null);
    }

    public ChargeTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attributes are applied, because it assigns the views they are
        // written into.
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.hj_ui_PayChargeType);
        iconResId = array.getResourceId(R.styleable.hj_ui_PayChargeType_hj_ui_payIcon, iconResId);
        String name = array.getString(R.styleable.hj_ui_PayChargeType_hj_ui_payName);
        checked = array.getBoolean(R.styleable.hj_ui_PayChargeType_hj_ui_payCheck, checked);

        iconView.setImageResource(iconResId);
        nameView.setText(name);
        radioView.setSelected(checked);
        // Recycled after use, as TypedArray requires.
        array.recycle();
    }

    private void initView(Context context) {
        View root = inflate(context, R.layout.hj_ui_pay_charge_type_layout, this);
        root.setBackgroundResource(R.drawable.hj_ui_charge_type_bg);
        setOnClickListener(this);
        iconView = (ImageView) root.findViewById(R.id.charge_type_icon);
        radioView = (ImageView) root.findViewById(R.id.charge_type_radio);
        nameView = (TextView) root.findViewById(R.id.charge_type_name);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnCheckListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap on a row that is already checked does nothing and sends no callback.
        if (!checked) {
            checked = true;
            radioView.setSelected(true);
            if (listener != null) {
                listener.onTypeSelected(v, type);
            }
        }
    }

    public void setChecked(boolean checked) {
        // Before the layout is inflated the call is ignored, so the checked flag and the radio
        // image stay in step.
        if (radioView != null) {
            radioView.setSelected(checked);
            this.checked = checked;
        }
    }
}
