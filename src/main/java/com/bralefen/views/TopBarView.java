/*
 * Inflates a top bar with a left icon button, a centered title and a right text button into this
 * layout, then styles it from the HjTopBar attributes. Each styled value is applied only when it
 * reads as nonzero, so zero means keep what the layout defines. Setters forward straight to the
 * child views, which are looked up only outside the layout editor.
 */
package com.bralefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class TopBarView extends RelativeLayout {

    private ImageView mLeft;
    private TextView mCenter;
    private TextView mRight;

    public TopBarView(Context context) {
        super(context);
        init(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation comes before the edit-mode check so the preview still shows the bar, but there
        // the child fields stay null and no styling is applied.
        LayoutInflater.from(context).inflate(R.layout.hj_ui_top_bar, this);
        if (isInEditMode())
            return;
        mLeft = (ImageView) findViewById(R.id.top_bar_left_btn);
        mLeft.setOnClickListener(new TopBarViewClickListener(this));
        mCenter = (TextView) findViewById(R.id.top_bar_center_top_tv);
        mRight = (TextView) findViewById(R.id.top_bar_right_btn);
        initTheme(context, attrs);
    }

    private void initTheme(Context context, AttributeSet attrs) {
        // Values come first from the tag's attributes, then from the theme's hjTopBarStyle, then
        // from HjTopBarStyleDefault; the one-argument constructor passes null attrs and so uses
        // only the last two.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HjTopBar, R.attr.hjTopBarStyle, R.style.HjTopBarStyleDefault);
        // getDimension returns pixels as a float, and the cast truncates, so 48.6 becomes 48.
        int height = (int) typedArray.getDimension(R.styleable.HjTopBar_hjHeight, 0);
        if (height != 0) {
            ViewGroup container = (ViewGroup) findViewById(R.id.top_bar);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = height;
            container.setLayoutParams(lp);
        }

        // A fully transparent color is 0 and so is treated the same as no value.
        int background = typedArray.getColor(R.styleable.HjTopBar_hjBackground, 0);
        if (background != 0) {
            setBackgroundColor(background);
        }

        int iconDrawable = typedArray.getResourceId(R.styleable.HjTopBar_hjIconDrawable, 0);
        if (iconDrawable != 0) {
            mLeft.setImageResource(iconDrawable);
        }

        int iconWidth = (int) typedArray.getDimension(R.styleable.HjTopBar_hjIconWidth, 0);
        if (iconWidth != 0) {
            ViewGroup.LayoutParams lp = mLeft.getLayoutParams();
            lp.width = iconWidth;
            mLeft.setLayoutParams(lp);
        }

        int iconHeight = (int) typedArray.getDimension(R.styleable.HjTopBar_hjIconHeight, 0);
        if (iconHeight != 0) {
            ViewGroup.LayoutParams lp = mLeft.getLayoutParams();
            lp.height = iconHeight;
            mLeft.setLayoutParams(lp);
        }

        float textSize = typedArray.getDimension(R.styleable.HjTopBar_hjTextSize, 0);
        if (textSize != 0) {
            // Pixel units are used because getDimension has already converted sp or dp; passing
            // the value as sp would scale it twice.
            mCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        int textColor = typedArray.getColor(R.styleable.HjTopBar_hjTextColor, 0);
        if (textColor != 0) {
            mCenter.setTextColor(textColor);
        }

        // The array goes back to a shared pool and must not be read after this.
        typedArray.recycle();
    }

    public void setBackClickListener(OnClickListener listener) {
        // Replaces the default listener that init attached to the left icon.
        mLeft.setOnClickListener(listener);
    }

    public void setText(int resid) {
        mCenter.setText(resid);
    }

    public void setText(CharSequence s) {
        mCenter.setText(s);
    }

    public void setRightText(int resid) {
        mRight.setText(resid);
    }

    public void setRightText(CharSequence s) {
        mRight.setText(s);
    }

    public void setRightTextColor(int color) {
        mRight.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    public void setRightClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }

}
