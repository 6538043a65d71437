package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

/**
 * Wraps the chat list and an unread-count tip that scrolls to the end when tapped.
 */
public class GradualLayout extends RelativeLayout implements View.OnClickListener {

    private GradualListView listView;
    private ScrollToEndListener scrollToEndListener = new GradualViewListener(this);

    public GradualLayout(Context context) {
        super(context);
        initView(context);
    }

    public GradualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GradualLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.hj_ui_live_interact_gradual_layout, this);
        if (isInEditMode()) {
            return;
        }
        listView = (GradualListView) this.findViewById(R.id.gradual_list);
        listView.setOnScrollToEndListener(scrollToEndListener);
        unreadTip = (TextView) findViewById(R.id.unread_tip);
        unreadTip.setOnClickListener(this);
    }

    public GradualListView getGradualListView() {
        return listView;
    }

    public void setOnScrollToTopListener(ScrollToTopListener l) {
        if (listView != null) {
            listView.setOnScrollToTopListener(l);
        }
    }

    int unreadCount = 0;

    TextView unreadTip;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unread_tip) {
            // Scrolls to the last item over 100 ms, then hides the tip and resets the count.
            listView.smoothScrollToPositionFromTop(listView.getAdapter().getCount() - 1, 0, 100);
            unreadCount = 0;
            unreadTip.setVisibility(GONE);
        }
    }

    public void addUnread(int type) {
        // isTranscriptBottom only checks the transcript mode set at init, so this branch is taken
        // whenever that mode is still ALWAYS_SCROLL.
        if (listView.isTranscriptBottom()) {
            unreadCount = 0;
            unreadTip.setVisibility(GONE);
        } else {
            // Adding type 0 keeps the count but refreshes the text.
            unreadCount += type;
            unreadTip.setText(unreadCount + "未读信息");
        }
    }
}
