/*
 * Shows its text, then hides it again 3000 ms later through a posted runnable. A null bean or
 * sender shows nothing.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralefen.sdk.imchat.push.bean.ChatBean;

/**
 * A notice line over the room that tells of a sent red packet for a few seconds.
 */
public class NoticeAnimView extends TextView {

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public NoticeAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNotice(ChatBean bean, boolean isRedPacket) {
        if (bean == null || bean.sender == null) {
            return;
        }
        // Without a red packet the previous text is kept but the view is still shown.
        if (isRedPacket) {
            setText(bean.sender.getVerifiedName() + "发了一个红包");
        }
        setVisibility(VISIBLE);
        // Dropping the pending hide restarts the window, so a notice 2 s after another still stays
        // up a full 3 s.
        removeCallbacks(hideTask);
        postDelayed(hideTask, 3000);
    }
}
