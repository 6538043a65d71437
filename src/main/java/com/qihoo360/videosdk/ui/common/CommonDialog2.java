/*
 * Shows a full-window popup with a centered card that holds a title, a message and two buttons.
 * The constructor does all of the view setup. It inflates the card into a DismissFrameLayout,
 * which closes the popup on the back key, and wires the middle button to BroadcastClickListener
 * and the left button to PositiveClickListener. Both handlers read middleClickListener or
 * leftClickListener from this object only when clicked and then dismiss. Listeners and button
 * texts can therefore be set at any time after construction.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;

public class CommonDialog2 extends PopupWindow {
    public static final int MIDDLE_BUTTON_ID = R.id.common_btn_middle;
    public static final int LEFT_BUTTON_ID = R.id.common_btn_left;
    /**
     * BroadcastClickListener reads this to reach LocalBroadcastManager.
     */
    final Context context;

    public TextView titleView;
    public TextView contentView;
    public TextView middleButton;
    public TextView leftButton;
    private LinearLayout contentLayout;

    public void setTitleBarVisibility(int visibility) {
        contentLayout.findViewById(R.id.common_ll_title_bar).setVisibility(visibility);
    }

    public CommonDialog2(Context context, String title, String content, String action) {
        super(context);
        this.context = context;
        initViews(context, title, content, action);
    }

    /**
     * Package-private so the click handlers can read them. With a null listener the left button
     * only dismisses, and the middle one still broadcasts before dismissing.
     */
    View.OnClickListener middleClickListener;
    View.OnClickListener leftClickListener;

    public void setMiddleClickListener(View.OnClickListener clck) {
        this.middleClickListener = clck;
    };

    private void initViews(Context context, String title, String content, String action) {
        // Passing this lets the frame dismiss the popup when a tracked back key is released.
        DismissFrameLayout frame = new DismissFrameLayout(this, this.context);
        frame.setBackgroundColor(Color.parseColor("#77000000"));
        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER;
        // Keeps at least 25 dip between the centered card and the left and right screen edges.
        lparams.leftMargin = DisplayUtils2.dip2px(context, 25.0F);
        lparams.rightMargin = DisplayUtils2.dip2px(context, 25.0F);
        contentLayout = (LinearLayout)LayoutInflater
                .from(this.context).inflate(R.layout.videosdk_common_dialog, null);
        frame.addView(contentLayout, lparams);
        setContentView(frame);
        // The popup fills the window, so the frame's backdrop color covers everything behind the
        // card.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, which DismissFrameLayout needs in order to see
        // the back key.
        setFocusable(true);
        setBackgroundDrawable(null);
        titleView = (TextView) contentLayout
                .findViewById(R.id.common_txt_title);
        contentView = (TextView) contentLayout
                .findViewById(R.id.common_txt_content);
        middleButton = (TextView) contentLayout
                .findViewById(CommonDialog2.MIDDLE_BUTTON_ID);
        leftButton = (TextView) contentLayout
                .findViewById(CommonDialog2.LEFT_BUTTON_ID);
        PositiveClickListener pcl = new PositiveClickListener(this);
        leftButton.setOnClickListener(pcl);
        titleView.setText(title);
        contentView.setText(content);
        middleButton.setOnClickListener(new BroadcastClickListener(this, action));
    }

    public void setButtonTexts(String middle, String other) {
        // Null or empty strings leave the text the layout already gives that button.
        if (!TextUtils.isEmpty(middle) && middleButton != null)
            middleButton.setText(middle);
        if (!TextUtils.isEmpty(other) && leftButton != null)
            leftButton.setText(other);
    }

    public void setLeftClickListener(View.OnClickListener clck) {
        this.leftClickListener = clck;
    }
}
