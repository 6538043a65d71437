/*
 * Error-state panel: each constructor inflates a shared error layout into this RelativeLayout and
 * keeps handles to its font-styled message, its image and a refresh button. Callers set the
 * message or hide the button. In the layout editor nothing is inflated and the fields stay null.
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
import com.bralefen.views.TextViewWithFont;

public class ViewError extends RelativeLayout{
	
	private TextViewWithFont error_tv;
	private ImageView error_iv;
	/**
	 * Public, so callers can reach the refresh button directly.
	 */
	public TextView refresh_btn;

	public ViewError(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);

		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public ViewError(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ViewError(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		if (!isInEditMode()) {
			// Inflated with no parent, so the root's XML layout params are ignored and the
			// MATCH_PARENT params below decide its size.
			View view = View.inflate(context,
					R.layout.hj_ui_common_error_view, null);
			this.setBackgroundResource(android.R.color.transparent);

			// The error_tv view in the layout must be a TextViewWithFont, or this cast throws
			// during construction.
			error_tv = (TextViewWithFont) view.findViewById(R.id.error_tv);
			error_iv = (ImageView) view.findViewById(R.id.error_iv);
			refresh_btn = (TextView) view.findViewById(R.id.refresh_btn);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			this.addView(view, params);
		}
	}

	public void setErrorText(String s) {
		error_tv.setText(s);

	}
	
	public void hideRefreshBtn(){
		// GONE also frees the button's space, so the rest of the layout can close up over it.
		refresh_btn.setVisibility(View.GONE);
	}
}
