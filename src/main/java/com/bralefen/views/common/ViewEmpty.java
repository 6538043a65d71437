/*
 * Empty-state panel: each constructor inflates a shared layout into this RelativeLayout and keeps
 * handles to the message text, the image and a jump button. Callers then change the message or the
 * button through the setters. In the layout editor nothing is inflated, so all three fields stay
 * null there.
 */
package com.bralefen.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class ViewEmpty extends RelativeLayout{
	
	private ImageView empty_iv;
	private TextView empty_tv;
	/**
	 * Public, so callers can reach the button directly as well as through the setters below.
	 */
	public TextView jump_btn;

	public ViewEmpty(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);

		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public ViewEmpty(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ViewEmpty(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * The layout is inflated with no parent, so its root's own layout params are dropped. addView
	 * then sizes it with the MATCH_PARENT params built here, which RelativeLayout converts to its
	 * own params type.
	 */
	private void initView(Context context) {
		if (!isInEditMode()) {
			View view = View.inflate(context,
					R.layout.hj_ui_common_empty_view, null);
			this.setBackgroundResource(android.R.color.transparent);

			empty_tv = (TextView) view.findViewById(R.id.empty_text);
			empty_iv = (ImageView) view.findViewById(R.id.empty_iv);
			jump_btn = (TextView) view.findViewById(R.id.jump_btn);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			this.addView(view, params);
		}
	}
	
	
	/**
	 * Requires initView to have run outside edit mode; otherwise empty_tv is null.
	 */
	public void setEmptyText(String s) {
		empty_tv.setText(s);

	}

	public void showJumpBtn() {
		jump_btn.setVisibility(View.VISIBLE);
	}

	public void hideJumpBtn() {
		// INVISIBLE keeps the button's space in the layout, unlike the GONE used by
		// ViewError.hideRefreshBtn.
		jump_btn.setVisibility(View.INVISIBLE);
	}

	public void setJumpBtnText(String s) {
		jump_btn.setText(s);
	}
}
