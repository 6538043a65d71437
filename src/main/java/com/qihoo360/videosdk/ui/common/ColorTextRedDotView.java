/*
 * Combines a ColorTextView and a red-dot ImageView, inflated from a layout, into one title item.
 * Text, colour, theme and clip calls are forwarded to the text view. The dot's visibility is
 * mirrored in a flag so it can be queried, and a ChannelCategory can be attached and read back by
 * callers.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.feed.model.channel.ChannelCategory;
import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 带红点的可变色标题view.
 */
public class ColorTextRedDotView extends RelativeLayout {

    private ColorTextView textView;
    private ImageView redDot;
    /**
     * Only setRedDotVisible keeps this flag in step with the dot view's visibility.
     */
    private boolean redDotVisible;

    private ChannelCategory channel;

    public ColorTextRedDotView(Context context) {
        super(context);
        initView();
    }


    public ColorTextRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation must come before the findViewById calls below, and the view with this id must
        // be a ColorTextView or the cast throws.
        inflate(getContext(), R.layout.videosdk_layout_textview_image, this);
        setPadding(DisplayUtils2.dip2px(getContext(), 16.3f),
                0,
                DisplayUtils2.dip2px(getContext(), 5f),
                0);
        textView = (ColorTextView) findViewById(R.id.ctv_scroll_title);
        redDot = (ImageView) findViewById(R.id.iv_scroll_title_reddot);
    }

    public void setClipRange(int startLocation, int endLocation) {
        textView.setClipRange(startLocation, endLocation);
    }

    public void setRedDotVisible(boolean visible) {
        if (visible) {
            redDotVisible = true;
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDotVisible = false;
            redDot.setVisibility(View.GONE);
        }
    }

    public boolean isRedDotVisible() {
        return redDotVisible;
    }

    public ChannelCategory getChannel() {
        return channel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setClipRange on the text view does not invalidate it, so the text redraws with a new
        // clip range only when this layout draws.
        textView.invalidate();
    }

    public void setChannel(ChannelCategory channel) {
        this.channel = channel;
    }

    public void setShowText(String text) {
        textView.setShowText(text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTheme(int index) {
        textView.setTheme(index);
    }
}
