/*
 * Wraps a title bar whose left image, title text and right image come from child views declared in
 * XML; the constructors create no children. The child references are looked up in onFinishInflate.
 * Each setter therefore works only after inflation and only outside edit mode, and each returns
 * this for chaining.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;

public class NewsTitleBar extends LinearLayout {
    private TextView titleView;
    private ImageView leftImageView;
    private ImageView rightImageView;

    public NewsTitleBar(Context context) {
        super(context);
    }

    public NewsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findViews() {
        leftImageView = (ImageView) findViewById(R.id.title_leftimage);
        titleView = (TextView) findViewById(R.id.title_titlev);
        rightImageView = (ImageView) findViewById(R.id.title_rightimg);
    }

    public NewsTitleBar setLeftImage(Drawable img, boolean visable) {
        if (visable) {
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageDrawable(img);
        } else {
            leftImageView.setVisibility(GONE);
        }
        return this;
    }

    public NewsTitleBar setLeftClickListener(OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
        return this;
    }

    public NewsTitleBar setTitle(String title, boolean visable) {
        if (visable) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        // The text is updated even when the title is hidden.
        titleView.setText(title);
        return this;
    }

    public NewsTitleBar setRightImage(Drawable img, boolean visable) {
        if (visable) {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageDrawable(img);
        } else {
            // INVISIBLE rather than GONE keeps the right image's space, so the other views stay in
            // place, while the left image uses GONE and collapses. When hidden, the old drawable
            // is kept.
            rightImageView.setVisibility(INVISIBLE);
        }
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    protected void onFinishInflate() {
        // Skipped in the layout editor, so there the view fields stay null.
        if (!isInEditMode()) {
            findViews();
        }
        super.onFinishInflate();
    }

}
