/*
 * Builds in code a no-comment message inside a vertical LinearLayout that sits in this
 * FrameLayout. The setters return this, so the container's gravity and its click listener can be
 * set in one chain.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 评论空白页.
 */
public class EmptyCommentView extends FrameLayout {
    private TextView messageView;
    private LinearLayout container;

    public EmptyCommentView(Context context) {
        super(context);
        initViews();
    }

    public EmptyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        container = new LinearLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // By default the container is centred only horizontally, so it sits at the top until
        // setContainerGravity replaces this.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(container);
        messageView = new TextView(getContext());
        messageView.setText(getResources().getString(R.string.tips_nocomment));
        messageView.setGravity(Gravity.CENTER);
        // The fixed 200dp width makes longer messages wrap.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(getContext(), 200f),
                LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(textParams);
        messageView.setTextColor(getResources().getColor(R.color.net_error_text));
        messageView.setTextSize(14);
        container.addView(messageView);
    }

    public EmptyCommentView setContainerGravity(int gravity) {
        // The cast holds because initViews gave the container FrameLayout params; setting them
        // again requests a new layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.gravity = gravity;
        container.setLayoutParams(lp);
        return this;
    }

    public EmptyCommentView setContainerClickListener(View.OnClickListener listener) {
        // The listener sits on the container, so only taps on the message area reach it.
        container.setOnClickListener(listener);

        return this;
    }
}
