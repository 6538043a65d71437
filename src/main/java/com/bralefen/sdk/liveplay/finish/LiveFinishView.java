/*
 * Builds its children in code with no layout resource: three text rows and a back button, stacked
 * vertically and centred. The host fills the rows through the setters and sets a listener to learn
 * when the user wants to leave.
 */
package com.bralefen.sdk.liveplay.finish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * The end panel of a live or replay: what ended, the anchor and how many watched, and a way back
 * to the square.
 */
public class LiveFinishView extends LinearLayout {

    public interface FinishListener {
        void onGoSquare();
    }

    private final TextView descView;
    private final TextView authorView;
    private final TextView watchesView;
    /**
     * May stay null; taps on the back button are then ignored.
     */
    private FinishListener listener;

    public LiveFinishView(Context context) {
        this(context, null);
    }

    public LiveFinishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        descView = new TextView(context);
        authorView = new TextView(context);
        watchesView = new TextView(context);
        Button back = new Button(context);
        back.setText("←");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still takes
                // effect.
                if (listener != null) {
                    listener.onGoSquare();
                }
            }
        });
        // The order of these calls sets the top-to-bottom order: description, author, watch count,
        // then button.
        addView(descView);
        addView(authorView);
        addView(watchesView);
        addView(back);
    }

    public void setFinishDesc(String desc) {
        descView.setText(desc);
    }

    public void setAuthorInfo(AuthorBean author, int watches) {
        // A null author leaves the row empty but still updates the watch count.
        authorView.setText(author == null ? "" : author.getVerifiedName());
        // Shown as a bare number with no grouping, so 12345 appears as "12345".
        watchesView.setText(String.valueOf(watches));
    }

    public void setFinishViewListener(FinishListener listener) {
        this.listener = listener;
    }
}
