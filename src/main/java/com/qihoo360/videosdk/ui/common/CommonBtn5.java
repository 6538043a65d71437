/*
 * Preset button that gives each instance the same background, centred text, a 30dp height, 15dp
 * text, an 8dp corner radius and 14dp horizontal padding. The pixel sizes are computed once and
 * cached in static fields shared by all instances, so the first context's density applies to every
 * later button.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;

public class CommonBtn5 extends RippleButton {

    protected static int defaultHorizontalPadding;
    private static int defaultHeight;
    private static float defaultTextSize;
    private static float defaultRoundRadius;

    public CommonBtn5(Context context) {
        this(context, null);
    }

    public CommonBtn5(Context context, AttributeSet attrs) {
        // Passes -1 as the style argument to RippleButton.
        super(context, attrs, -1);
        applyDefaults();
    }

    private void applyDefaults() {
        setFocusable(true);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.videosdk_common_btn_5);

        // Zero means the value is not computed yet; after the first instance, each cached value is
        // reused.
        if (defaultHorizontalPadding == 0) {
            defaultHorizontalPadding = DisplayUtils2.dip2px(getContext(), 14f);
        }
        setPadding(defaultHorizontalPadding, 0, defaultHorizontalPadding, 0);

        if (defaultHeight == 0) {
            defaultHeight = DisplayUtils2.dip2px(getContext(), 30f);
        }
        setHeight(defaultHeight);

        if (defaultTextSize == 0) {
            // Converted from dp to pixels, because of COMPLEX_UNIT_PX below.
            defaultTextSize = DisplayUtils2.dip2px(getContext(), 15f);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);

        if (defaultRoundRadius == 0) {
            defaultRoundRadius = DisplayUtils2.dip2px(getContext(), 8f);
        }
        setRoundRadius(defaultRoundRadius);
        // Padding is applied again after setRoundRadius, so the default padding is what remains.
        setPadding(defaultHorizontalPadding, 0, defaultHorizontalPadding, 0);
    }

}
