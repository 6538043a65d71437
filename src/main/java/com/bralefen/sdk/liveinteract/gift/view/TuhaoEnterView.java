/*
 * Shows an entering-the-room line for a user and hides it 3000 ms later. A tap hands the last
 * shown user to an optional ClickListener.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * Announces a user with a tuhao medal entering the room; a tap opens that user's card.
 */
public class TuhaoEnterView extends TextView implements View.OnClickListener {

    public interface ClickListener {
        void onTuhaoClick(AuthorBean bean);
    }

    private ClickListener clickListener;
    /**
     * The most recently shown user. Before the first show it is null, and a tap passes null.
     */
    private AuthorBean user;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public TuhaoEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks, so taps work without any wiring by the caller.
        setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(AuthorBean user) {
        this.user = user;
        // user must be non-null, since its name is read at once.
        setText(user.getVerifiedName() + "进入直播间");
        setVisibility(VISIBLE);
        // Cancelling the pending hide restarts the 3 s window for each new entrant.
        removeCallbacks(hideTask);
        postDelayed(hideTask, 3000);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onTuhaoClick(user);
        }
    }
}
