/*
 * Horizontal row that shows an income number beside a label and opens a small popup when tapped.
 * Each of the three constructors runs init, which inflates the layout into this view, hides the
 * diamond image and shows the label text taken from PreferenceManager. A tap anywhere on the view
 * calls showPopup, which builds the PopupWindow once and shows it only when popupContent holds
 * text.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.DensityUtil;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

public class IncomeView extends LinearLayout implements View.OnClickListener {

    private TextView incomeNumText;
    private ImageView diamondImage;
    private PopupWindow popupWindow;
    private TextView popupText;
    private Context context;
    private String popupContent;
    private TextView tipsText;

    public IncomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public IncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IncomeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.hj_ui_live_interact_fragmentcomment_income, this);
        if (!isInEditMode()) {
            incomeNumText = (TextView) findViewById(R.id.incom_num);
            tipsText = (TextView) findViewById(R.id.text_bralefen_tips);
            diamondImage = (ImageView) findViewById(R.id.img_huajiaodou);
            setOnClickListener(this);
            diamondImage.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(PreferenceManager.getNewMoneyName());
        }

    }

    public void setIncome(long income) {
        // In edit mode init skips the view lookups, so incomeNumText is null and the value is
        // ignored.
        if (null != incomeNumText) {

            incomeNumText.setText(String.valueOf(income));
        }
    }

    @Override
    public void onClick(View v) {
        showPopup();
    }

    private void showPopup() {
        if (popupWindow == null) {
            createPopup();
        }
        // With popupContent null or empty, a tap only builds the popup and shows nothing.
        if (!TextUtils.isEmpty(popupContent)) {
            popupText.setText(popupContent);
            int[] location = new int[2];
            getLocationOnScreen(location);

            int x = location[0];
            int y = location[1];
            // TOP|LEFT makes x and y absolute screen offsets, so the popup appears 10dp to the
            // right of and 30dp below this view's top-left corner.
            popupWindow.showAtLocation(this, Gravity.TOP
                    | Gravity.LEFT, x + DensityUtil.dip2px(context, 10.0f),
                    y + DensityUtil.dip2px(context, 30.0f));
        }
    }

    void createPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_popwindow_income, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with a fully transparent background lets a touch outside the
        // popup dismiss it without drawing any backdrop.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupText = (TextView) contentView.findViewById(R.id.tv_income_pop);

    }
}
