/*
 * Builds its two children in code, centred vertically. The seek bar takes all the width left by
 * weight 1, and the label wraps its text at the end. Callers use the getters to wire seeking and
 * update the label.
 */
package com.bralefen.sdk.liveinteract.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The replay's seek bar with the remaining-time label beside it.
 */
public class ReplayControlView extends LinearLayout {

    private final SeekBar seekBar;
    private final TextView processView;

    public ReplayControlView(Context context) {
        // Delegates so both constructors build the same children.
        this(context, null);
    }

    public ReplayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        processView = new TextView(context);
        // Placeholder until a caller sets the remaining time.
        processView.setText("--");
        addView(processView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getProcessView() {
        return processView;
    }
}
