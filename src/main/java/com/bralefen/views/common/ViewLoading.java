/*
 * Full-size loading panel: each constructor inflates the shared loading layout to fill this
 * RelativeLayout and exposes its progress bar. It also starts an AnimationDrawable when attached
 * to a window and stops it when detached, if one is held.
 */
package com.bralefen.views.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;

public class ViewLoading extends RelativeLayout {
	/**
	 * Null in edit mode, or if the layout lacks a view with the loading_progressbar id.
	 */
	public ProgressBar progressBar;
	private ImageView loadImageView;
	private AnimationDrawable animationDrawable;

	public ViewLoading(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context, 0);
	}

	public ViewLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, 0);
	}

	public ViewLoading(Context context) {
		super(context);
		initView(context, 0);
	}
	
	public ViewLoading(Context context, int height) {
		super(context);
		initView(context, 0);
	}

	private void initView(Context context, int height) {
		if (!isInEditMode()) {
			this.setBackgroundResource(android.R.color.transparent);

			// MATCH_PARENT in both directions, so the loading layout fills whatever size this view
			// is given.
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			ViewGroup view = (ViewGroup) View.inflate(context,
					R.layout.hj_ui_common_loading_view, null);
			// The view with this id must be a ProgressBar, or the cast throws while the view is
			// being built.
			progressBar = (ProgressBar) view.findViewById(R.id.loading_progressbar);
			this.addView(view, params);

		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The null check keeps attach safe when no drawable is held.
		if (animationDrawable != null) {
			animationDrawable.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animationDrawable != null) {
			animationDrawable.stop();
			// Dropping the reference means a later re-attach has nothing to restart.
			animationDrawable = null;
		}
	}
}
