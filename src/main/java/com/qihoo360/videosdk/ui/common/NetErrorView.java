/*
 * Builds a network-error placeholder in code: a vertical container, centered horizontally at the
 * top of the frame, holding an icon, a tip text and a fixed-size retry button. Both constructors
 * run the same setup. The chainable setters then change the container's gravity or attach the
 * retry action. setStyle switches the retry button between a light and a dark look, and setup
 * applies the light look once.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;

public class NetErrorView extends FrameLayout {

    private LinearLayout container;

    private ImageView iconView;
    private TextView tipsView;
    private TextView retryButton;

    public NetErrorView(Context context) {
        super(context);
        initViews();
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        container = new LinearLayout(getContext());
        // FrameLayout.LayoutParams are used here because setContentGravity later casts the
        // container's params back to that type to change its gravity.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(container);

        iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.videosdk_neterror);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels, so spacing keeps the same physical size
        // across screens.
        params.bottomMargin = DisplayUtils2.dip2px(getContext(), 18.0F);
        iconView.setLayoutParams(params);
        container.addView(iconView);

        tipsView = new TextView(getContext());
        tipsView.setText(getResources().getString(
                R.string.tips_net_error));
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextColor(getResources().getColor(R.color.net_error_text));
        tipsView.setTextSize(14);
        container.addView(tipsView);

        retryButton = new TextView(getContext());
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setText(R.string.tips_retry);
        params = new LinearLayout.LayoutParams(
                DisplayUtils2.dip2px(getContext(), 79.0F),
                DisplayUtils2.dip2px(getContext(), 35.0F));
        params.topMargin = DisplayUtils2.dip2px(getContext(), 30.0F);
        params.bottomMargin = DisplayUtils2.dip2px(getContext(), 20.0F);
        retryButton.setTextSize(14);
        retryButton.setLayoutParams(params);
        // Applies the light look before the button is added, so a view that never calls setStyle
        // still shows a styled button.
        setStyle(false);
        container.addView(retryButton);
    }

    public NetErrorView setContentGravity(int gravity) {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // Replaces the whole gravity value. Gravity.CENTER, for example, also centers the content
        // vertically, whereas the default keeps it at the top.
        lp.gravity = gravity;
        container.setLayoutParams(lp);
        return this;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public NetErrorView setRetryClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        return this;
    }

    public void setStyle(boolean isDarkBackground) {
        if (isDarkBackground) {
            retryButton.setBackgroundResource(R.drawable.videosdk_bg_rect_green_dark);
            retryButton.setTextColor(Color.parseColor("#547d4d"));
        } else {
            retryButton.setBackgroundResource(R.drawable.videosdk_bg_rect_green);
            retryButton.setTextColor(Color.parseColor("#29a600"));
        }
    }

}
