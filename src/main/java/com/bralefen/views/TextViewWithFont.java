package com.bralefen.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text of the SDK's dialogs and panels, in the shared light typeface (see LightTextView).
 */
public class TextViewWithFont extends LightTextView {
    /**
     * Adds nothing: all three constructors pass straight through, so the look comes from
     * LightTextView.
     */
    public TextViewWithFont(Context context) {
        super(context);
    }

    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
