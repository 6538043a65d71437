/*
 * Builds a full-screen, focusable popup in which a dimmed BackKeyFrameLayout holds an inflated
 * card with a title, a confirm button and an IgnoreReasonGroup. A tap on the dimmed frame or a
 * completed back press dismisses it. ReasonChangeListener rewrites the title and button text when
 * the reason group reports a new value. Callers read the chosen items through getClickedReasons
 * and attach the confirm action with setConfirmClickListener. getHeight reports the card's
 * computed height, not the window's.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.DrawableUtil;
import com.qihoo360.videosdk.view.newsitem.ThemeResolver;

import java.util.List;

public class IgnoreReasonPopup extends PopupWindow {

    /**
     * The inflated card, added as the frame's only child, so its layout params are
     * FrameLayout.LayoutParams.
     */
    private LinearLayout contentLayout;
    private LinearLayout parentLayout;
    /**
     * Package-private so that ReasonChangeListener can retext the title and the confirm button.
     */
    TextView titleView;
    CommonBtn5 confirmButton;
    private IgnoreReasonGroup reasonGroup;

    final Context context;
    /**
     * Padding in dp, 12 by default. init reads it once in the constructor, so a later change only
     * affects getHeight.
     */
    public int padding = 12;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init registers it.
     */
    private OnIndexSelectedListener changeListener = new ReasonChangeListener(
            this);

    public IgnoreReasonPopup(Context context, String[] reasons, int theme) {
        super(context);
        this.context = context;
        init(context, reasons, theme);
    }

    private void init(Context context, String[] reasons, int theme) {

        BackKeyFrameLayout layout = new BackKeyFrameLayout(this, this.context);
        // Semi-transparent black scrim that covers the screen behind the card.
        layout.setBackgroundColor(Color.parseColor("#4d000000"));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.videosdk_layout_ignore, null);
        layout.addView(contentLayout, lp);
        setContentView(layout);
        // MATCH_PARENT in both directions lets the scrim fill the window. Focus lets the frame
        // receive back key events.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(null);

        parentLayout = (LinearLayout) contentLayout
                .findViewById(R.id.ignore_linear_parent);
        titleView = (TextView) contentLayout
                .findViewById(R.id.ignore_text_title);
        confirmButton = (CommonBtn5) contentLayout
                .findViewById(R.id.ignore_text_titlebutton);
        reasonGroup = (IgnoreReasonGroup) contentLayout
                .findViewById(R.id.ignore_average_reason);

        // Converts the dp padding to pixels for the current display density.
        int paddingValue = DisplayUtils2.dip2px(this.context, padding);

        parentLayout.setPadding(paddingValue, paddingValue, paddingValue,
                paddingValue);
        int color = ThemeResolver.getIgnoreBgColor(this.context, theme);
        // A result of 0 from the theme is treated as "no colour", and white is used instead.
        if (color == 0) {
            color = Color.parseColor("#ffffff");
        }
        parentLayout.setBackgroundDrawable(DrawableUtil.createRoundRectDrawable(this.context,
                DisplayUtils2.dip2px(this.context, 6.0F), 0, color, false));
        titleView.setText(this.context.getResources().getString(
                R.string.ignore_reason_title));
        confirmButton.setText(this.context.getResources().getString(
                R.string.ignore_dont_care));
        confirmButton.setTextSize(15.0F);
        confirmButton.setTextColor(this.context.getResources().getColor(
                R.color.white));
        confirmButton.setBackgroundDrawable(DrawableUtil.createRoundRectDrawable(this.context,
                DisplayUtils2.dip2px(this.context, 15.0F), 0,
                this.context.getResources().getColor(R.color.common_bg_green),
                false));
        confirmButton.setRoundRadius(DisplayUtils2.dip2px(this.context, 15.0F));
        reasonGroup.setItems(reasons);
        reasonGroup.setItemClickNumChange(changeListener);

        // Taps that reach the scrim close the popup.
        layout.setOnClickListener(new DismissClickListener(this));

    }

    /**
     * Delegates to the reason group, which tracks which items were clicked.
     */
    public List getClickedReasons() {
        return reasonGroup.getClickedItems();
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void addContentView(View child, int index,
            LinearLayout.LayoutParams params) {
        contentLayout.addView(child, index, params);
    }

    /**
     * init adds the card with FrameLayout.LayoutParams, so callers normally get those params back
     * to adjust its placement. The result is null only if the params were replaced with another
     * type.
     */
    public FrameLayout.LayoutParams getContentLayoutParams() {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        return null;
    }

    @Override
    public int getHeight() {
        // The sum is the reason group's top margin, plus padding on two sides in pixels, plus the
        // confirm button's layout height, plus the group's calculated height. For example, with
        // padding 12 at density 2.0, the padding part is dip2px(24) = 48 px.
        int margin = DisplayUtils2.dip2px(this.context, padding * 2);
        return ((ViewGroup.MarginLayoutParams) reasonGroup.getLayoutParams()).topMargin
                + margin
                + confirmButton.getLayoutParams().height
                + reasonGroup.getCalculateHeight();
    }

}
