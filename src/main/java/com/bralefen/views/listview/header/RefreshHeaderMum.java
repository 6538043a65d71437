/*
 * Pull-to-refresh header with the same layout, sizing and state-switching logic as the rotating
 * variant, except that its refreshing image plays a frame-by-frame AnimationDrawable taken from
 * that image's background. updateHeaderHeight clamps drag deltas and resizes through
 * setVisiableHeight, switching between normal and ready at the base height. The action_* overrides
 * swap which of the three images is visible, start or stop the frames and set the status text.
 * Each constructor runs initView before anything else, because the view fields and the drawable
 * are null until it does.
 */
package com.bralefen.views.listview.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class RefreshHeaderMum extends AbsRefreshHeader {

	private Context mContext = null;

	/**
	 * Root of the inflated header and the only child added to this view; its layout height is the
	 * visible height.
	 */
	protected LinearLayout container = null;
	private ImageView mNormalImg = null;
	private ImageView mReadyImg = null;
	private ImageView mRefreshImg = null;
	private View bottomView = null;
	/**
	 * Set when the last accepted height change was a shrink, so the spacer can be zeroed once the
	 * height falls to the base height.
	 */
	private boolean isReduceHeaderHeight = false;

	private LinearLayout.LayoutParams containerParams = null;
	private LinearLayout.LayoutParams bottomParams = null;

	private LinearLayout tipsLayout = null;
	private TextView tipsStatusTv = null;
	private TextView tipsContentTv = null;
	
	/**
	 * Frame animation read from the refreshing image's background; both transitions into refresh
	 * start it.
	 */
	private AnimationDrawable animationDrawable = null;

	public RefreshHeaderMum(Context context) {
		super(context);
		initView(context);
	}

	public RefreshHeaderMum(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RefreshHeaderMum(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The tips row starts GONE and takes no space until this is called with true.
	 */
	@Override
	public void setShowTips(boolean isShow) {
		if (isShow) {
			tipsLayout.setVisibility(View.VISIBLE);
		} else {
			tipsLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public TextView getTipsStatusTv() {
		return tipsStatusTv;
	}

	@Override
	public TextView getTipsContentTv() {
		return tipsContentTv;
	}

	private void initView(Context context) {
		mContext = context;
		container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.hj_ui_listview_header, null);
		container
				.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		mNormalImg = (ImageView) container.findViewById(R.id.img_normal);
		mRefreshImg = (ImageView) container.findViewById(R.id.img_refresh);
		mReadyImg = (ImageView) container.findViewById(R.id.img_ready);
		bottomView = container.findViewById(R.id.view_bottom);

		tipsLayout = (LinearLayout) container.findViewById(R.id.layout_tips);
		tipsStatusTv = (TextView) container.findViewById(R.id.tv_status);
		tipsContentTv = (TextView) container.findViewById(R.id.tv_tips);
		tipsLayout.setVisibility(View.GONE);

		// The idle and ready images get distinct static frames, and the refreshing image gets the
		// animation resource.
		mNormalImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_11);
		mReadyImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_12);
		mRefreshImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_anim);

		// Read back after setBackgroundResource so the cast sees the drawable inflated from that
		// resource; the cast throws ClassCastException if the resource is not an animation list.
		animationDrawable = (AnimationDrawable) mRefreshImg.getBackground();

		addView(container);

		setGravity(Gravity.BOTTOM);
	}

	/**
	 * Handles drag deltas the same way as the rotating header. With base height N=100 in the ready
	 * state, visible 120 and y=-30 give 90, which drops back to normal. With visible 180 and y=50
	 * the delta is cut to 20, so the height stops at 2N=200.
	 */
	@Override
	public void updateHeaderHeight(int y) {
		if (y != 0 && !isStateFinish()) {
			if (isStateRefresh()) {
				if (y > 0) {
					setVisiableHeight(Math.min(getHeaderNormalHeight() * 2, getVisiableHeight() + y));
				} else {
					setVisiableHeight(Math.max(getHeaderNormalHeight(), getVisiableHeight() + y));
				}
			} else {
				if (getVisiableHeight() + y >= getHeaderNormalHeight() * 2) {
					y = getHeaderNormalHeight() * 2 - getVisiableHeight();
				} else if (getVisiableHeight() + y <= 0) {
					y = -getVisiableHeight();
				}
				setVisiableHeight(getVisiableHeight() + y);
				if (isStateNormal()) {
					if (getVisiableHeight() >= getHeaderNormalHeight()) {
						setStateReady();
					}
				} else if (isStateReady()) {
					if (getVisiableHeight() < getHeaderNormalHeight()) {
						setStateNormal();
					}
				}
			}
		}
	}

	/**
	 * Resizes the container and the spacer: with N=100, a height of 130 gives a 30 spacer, and a
	 * later shrink to 100 or less resets it to 0. Negative or unchanged heights are ignored.
	 */
	@Override
	public void setVisiableHeight(int height) {
		if (height >= 0 && container != null) {
			if (this.height == height) {
				return;
			}
			if (getVisiableHeight() < height) {
				isReduceHeaderHeight = false;
			} else {
				isReduceHeaderHeight = true;
			}
			this.height = height;

			if (null == containerParams) {
				containerParams = (LinearLayout.LayoutParams) container.getLayoutParams();
			}
			containerParams.height = this.height;
			container.setLayoutParams(containerParams);

			if (this.height >= getHeaderNormalHeight()) {
				if (null == bottomParams) {
					bottomParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
				}
				bottomParams.height = this.height - getHeaderNormalHeight();
				bottomView.setLayoutParams(bottomParams);
			}

			if (isReduceHeaderHeight && this.height <= getHeaderNormalHeight()) {
				if (bottomParams == null) {
					bottomParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
				}
				if (bottomParams.height > 0) {
					bottomParams.height = 0;
					bottomView.setLayoutParams(bottomParams);
				}
			}
		}
	}

	@Override
	public void action_normal_to_ready() {
		// Shows the ready image with the release-to-refresh prompt and halts any running frames.
		mNormalImg.setVisibility(View.INVISIBLE);
		mReadyImg.setVisibility(View.VISIBLE);
		mRefreshImg.setVisibility(View.INVISIBLE);
		animationDrawable.stop();
		tipsStatusTv.setText("松开刷新");
	}

	@Override
	public void action_normal_to_refresh() {
		// Both entries into refresh record beginMillis and start the frames on the image they make
		// visible.
		beginMillis = System.currentTimeMillis();
		mNormalImg.setVisibility(View.INVISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
		animationDrawable.start();
		tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_ready_to_refresh() {
		beginMillis = System.currentTimeMillis();
		mNormalImg.setVisibility(View.INVISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
		animationDrawable.start();
		tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_ready_to_normal() {
		// Returns to the idle image and the pull-down prompt.
		mNormalImg.setVisibility(View.VISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.INVISIBLE);
		tipsStatusTv.setText("下拉刷新");
	}

	@Override
	public void action_refresh_to_success() {
		// Success and failure stop the frames but keep the refreshing image and its status text
		// until the return to normal.
		mNormalImg.setVisibility(View.INVISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
		animationDrawable.stop();
		tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_refresh_to_failed() {
		mNormalImg.setVisibility(View.INVISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
		animationDrawable.stop();
		tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_refresh_to_normal() {
		// Returns to the idle image without changing the status text.
		mNormalImg.setVisibility(View.VISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.INVISIBLE);
		animationDrawable.stop();

	}

	@Override
	public void action_success_to_normal() {
		// Back to the idle image with the pull-down prompt; the failure route does the same.
		mNormalImg.setVisibility(View.VISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.INVISIBLE);
		animationDrawable.stop();
		tipsStatusTv.setText("下拉刷新");
	}

	@Override
	public void action_failed_to_normal() {
		mNormalImg.setVisibility(View.VISIBLE);
		mReadyImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.INVISIBLE);
		animationDrawable.stop();
		tipsStatusTv.setText("下拉刷新");
	}

}
