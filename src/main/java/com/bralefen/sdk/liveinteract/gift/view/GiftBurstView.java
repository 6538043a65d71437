/*
 * Builds a centred vertical column on a fixed background drawable: a fixed white 14sp label above
 * a white 14sp count line, and callers change only the count through setText.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class GiftBurstView extends LinearLayout {

	private TextView countText;
	
	public GiftBurstView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public GiftBurstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GiftBurstView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		// Clearing first guarantees the view holds exactly the two text views added below,
		// whichever constructor ran.
		removeAllViews();
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.live_interact_gift_burst_send);
		TextView burst = new TextView(context);
		burst.setTextColor(getResources().getColor(android.R.color.white));
		burst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		burst.setText("连发");
		burst.setGravity(Gravity.CENTER);
		countText = new TextView(context);
		countText.setTextColor(getResources().getColor(android.R.color.white));
		countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		countText.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(burst, params);
		addView(countText, params);
	}
	
	/**
	 * Changes only the lower count line; the label above is fixed at construction.
	 */
	public void setText(String text){
		countText.setText(text);
	}
}
