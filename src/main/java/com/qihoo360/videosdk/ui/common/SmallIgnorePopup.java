package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.DrawableUtil;

/**
 * Compact ignore popup holding only a confirm button that slides in from the right when shown.
 */
public class SmallIgnorePopup extends PopupWindow {

    private RelativeLayout contentLayout;
    private CommonBtn5 confirmButton;

    private final Context context;

    public SmallIgnorePopup(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {

        // Handles the back key directly because the popup background is cleared further down.
        SmallBackKeyFrameLayout layout = new SmallBackKeyFrameLayout(this,
                this.context);
        layout.setBackgroundColor(Color.parseColor("#4d000000"));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout = (RelativeLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.videosdk_layout_ignore_small, null);
        layout.addView(contentLayout, lp);
        setContentView(layout);
        // Full-screen so the dim backdrop covers the screen and catches taps outside the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(null);

        confirmButton = (CommonBtn5) contentLayout
                .findViewById(R.id.ignore_text_titlebutton);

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

        layout.setOnClickListener(new SmallDismissClickListener(this));

    }

    /**
     * Returns null when the content's layout parameters are not FrameLayout ones.
     */
    public FrameLayout.LayoutParams getContentLayoutParams() {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        return null;
    }

    /**
     * Only the right padding is replaced; the other three keep their current values. The value is
     * applied as padding, not margin.
     */
    public void setContentPaddingRight(int marginRight) {

        int contentPaddingLeft = contentLayout.getPaddingLeft();
        int contentPaddingTop = contentLayout.getPaddingTop();
        int contentPaddingBottom = contentLayout.getPaddingBottom();
        contentLayout.setPadding(contentPaddingLeft, contentPaddingTop,
                marginRight, contentPaddingBottom);

    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Reports a fixed 30dp in pixels, not the window's MATCH_PARENT height, so callers can
     * position against the button height.
     */
    @Override
    public int getHeight() {
        return DisplayUtils2.dip2px(this.context, 30.0F);
    }

    /**
     * <p>
     * Display the content view in a popup window anchored to the bottom-left
     * corner of the anchor view. If there is not enough room on screen to show
     * the popup in its entirety, this method tries to find a parent scroll view
     * to scroll. If no parent scroll view can be scrolled, the bottom-left
     * corner of the popup is pinned at the top left corner of the anchor view.
     * </p>
     * <p>
     * If the view later scrolls to move <code>anchor</code> to a different
     * location, the popup will be moved correspondingly.
     * </p>
     *
     * @param anchor the view on which to pin the popup window
     * @param xoff   A horizontal offset from the anchor in pixels
     * @param yoff   A vertical offset from the anchor in pixels
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * <p>
     * Display the content view in a popup window at the specified location. If
     * the popup window cannot fit on screen, it will be clipped.
     * </p>
     *
     * @param parent  a parent view to get the {@link android.view.View#getWindowToken()}
     *                token from
     * @param gravity the gravity which controls the placement of the popup window
     * @param x       the popup's x location offset
     * @param y       the popup's y location offset
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Starts one full own-width to the right and slides to its resting place in 100 ms.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(100);
        confirmButton.startAnimation(ta);
    }

}
