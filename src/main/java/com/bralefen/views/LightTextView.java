/*
 * Extends TextView so every constructor applies the light typeface from GlobalFunctions, skipping
 * it in the layout editor preview where that lookup is not attempted.
 */
package com.bralefen.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralefen.sdk.hjbase.utils.GlobalFunctions;

public class LightTextView extends TextView {
	public LightTextView(Context context) {
		super(context);
		initTextViewFont();
	}

	public LightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextViewFont();
	}

	public LightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTextViewFont();
	}

	private void initTextViewFont() {
		if (isInEditMode())
			return;
		Typeface tf = GlobalFunctions.getLightTypeface();
		setTypeface(tf);
	}
}
