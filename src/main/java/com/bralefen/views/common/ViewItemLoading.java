/*
 * Loading row with a fixed pixel height: each constructor inflates the shared loading layout into
 * this RelativeLayout at the requested height. When the requested height is 0, it falls back to
 * the space left on screen.
 */
package com.bralefen.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.DensityUtil;

public class ViewItemLoading extends RelativeLayout {

	public ViewItemLoading(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context, 0);
	}

	public ViewItemLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, 0);
	}

	public ViewItemLoading(Context context) {
		super(context);
		initView(context, 0);
	}
	
	public ViewItemLoading(Context context, int height) {
		super(context);
		initView(context, height);
	}

	private void initView(Context context, int height) {
		// Unlike the other common views, the background is cleared even in edit mode.
		this.setBackgroundResource(android.R.color.transparent);
		if (!isInEditMode()) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Only 0 triggers the fallback. Any other value goes straight into LayoutParams, so -1
			// and -2 act as MATCH_PARENT and WRAP_CONTENT.
			if (height==0) {
				// Screen height minus the status bar and two 48dp bars; at density 3 the bars take 288 px.
				height = dm.heightPixels - (int) (DensityUtil.getStatusBarHeight(context) + 48 * dm.density * 2);
			}

			// The height applies to the inflated layout, not to this view, which keeps whatever
			// params its own parent gives it.
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, height);

			ViewGroup view = (ViewGroup) View.inflate(context,
					R.layout.hj_ui_common_loading_view, null);

			this.addView(view, params);
		}
	}

}
