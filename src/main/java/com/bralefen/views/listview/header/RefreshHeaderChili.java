/*
 * Pull-to-refresh header that inflates a shared header layout, shows one of three images for the
 * idle, ready and refreshing stages, and spins the refreshing image with a rotation animation.
 * Drag deltas arrive through updateHeaderHeight, which clamps them, resizes the header through
 * setVisiableHeight and switches between normal and ready when the height crosses the base header
 * height. The action_* overrides swap which image is visible, start or cancel the rotation and set
 * the status text; the two that enter refresh also record beginMillis. Each constructor runs
 * initView before anything else, because every view field stays null until it does.
 */
package com.bralefen.views.listview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class RefreshHeaderChili extends AbsRefreshHeader {

    private Context mContext = null;

    /**
     * Root of the inflated header and the only child added to this view; its layout height is the
     * header's visible height.
     */
    protected LinearLayout container = null;
    private ImageView mNormalImg = null;
    private ImageView mReadyImg = null;
    private ImageView mRefreshImg = null;
    /**
     * Spacer inside the container that takes whatever visible height lies beyond the base header
     * height.
     */
    private View bottomView = null;
    /**
     * True when the last accepted height change was a shrink; equal heights return early, so they
     * never set it.
     */
    private boolean isReduceHeaderHeight = false;

    /**
     * Layout params are fetched on the first resize and then reused by later calls.
     */
    private LinearLayout.LayoutParams containerParams = null;
    private LinearLayout.LayoutParams bottomParams = null;

    private LinearLayout tipsLayout = null;
    private TextView tipsStatusTv = null;
    private TextView tipsContentTv = null;

    /**
     * Rotation for the refreshing image; the two transitions into refresh start it, and every
     * other transition cancels it.
     */
    private Animation m_animation_rotation = null;

    public RefreshHeaderChili(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeaderChili(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeaderChili(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The tips row starts GONE, so it takes no space until this is called with true.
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
        // Inflated with a null parent, so the next line sets layout params by hand before addView.
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.hj_ui_listview_header, null);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mNormalImg = (ImageView) container.findViewById(R.id.img_normal);
        mRefreshImg = (ImageView) container.findViewById(R.id.img_refresh);
        mReadyImg = (ImageView) container.findViewById(R.id.img_ready);
        bottomView = container.findViewById(R.id.view_bottom);

        tipsLayout = (LinearLayout) container.findViewById(R.id.layout_tips);
        tipsStatusTv = (TextView) container.findViewById(R.id.tv_status);
        tipsContentTv = (TextView) container.findViewById(R.id.tv_tips);
        tipsLayout.setVisibility(View.GONE);

        // All three images share one background, so the stages differ only in which image is
        // visible and whether it spins.
        mNormalImg.setBackgroundResource(R.drawable.hj_ui_refresh);
        mReadyImg.setBackgroundResource(R.drawable.hj_ui_refresh);
        mRefreshImg.setBackgroundResource(R.drawable.hj_ui_refresh);

        m_animation_rotation = AnimationUtils.loadAnimation(context, R.anim.hj_ui_header_anim_purple);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the spin at a constant speed instead of easing in and out
        // on each cycle.
        m_animation_rotation.setInterpolator(lin);

        addView(container);

        // Bottom gravity keeps the content pinned to the bottom edge as the visible height
        // changes.
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Applies a drag delta y in pixels; a zero delta or the finish state does nothing. While
     * refreshing, the height is held between the base height N and 2N: with N=100, visible 150 and
     * y=-80 give max(100,70)=100. In other states the delta is clipped so the height stays within
     * 0..2N: visible 150 and y=80 is cut to 50, giving 200. Reaching N in normal moves to ready,
     * and dropping below N in ready moves back to normal.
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
     * Resizes the container to height and gives the spacer everything above the base height, so
     * with N=100 a height of 160 gives a 60 spacer. Negative heights, unchanged heights and calls
     * made before initView have no effect.
     */
    @Override
    public void setVisiableHeight(int height) {
        if (height >= 0 && container != null) {
            if (this.height == height) {
                return;
            }
            // Compared with the old visible height before this.height is overwritten below.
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

            // The branch above only updates the spacer at N or more, so a shrink to N or less
            // resets it here: going from 160 to 80 drops it from 60 to 0.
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
        // Shows the ready image with the release-to-refresh prompt.
        m_animation_rotation.cancel();
        mNormalImg.setVisibility(View.INVISIBLE);
        mReadyImg.setVisibility(View.VISIBLE);
        mRefreshImg.setVisibility(View.INVISIBLE);
        tipsStatusTv.setText("松开刷新");
    }

    @Override
    public void action_normal_to_refresh() {
        // The refresh start time goes into the base-class field beginMillis; both routes into
        // refresh set it.
        beginMillis = System.currentTimeMillis();
        mRefreshImg.startAnimation(m_animation_rotation);
        mNormalImg.setVisibility(View.INVISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.VISIBLE);
        tipsStatusTv.setText("刷新中");
    }

    @Override
    public void action_ready_to_refresh() {
        // Same visible result as action_normal_to_refresh, but entered from the ready state.
        mRefreshImg.startAnimation(m_animation_rotation);
        beginMillis = System.currentTimeMillis();
        mNormalImg.setVisibility(View.INVISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.VISIBLE);
        tipsStatusTv.setText("刷新中");
    }

    @Override
    public void action_ready_to_normal() {
        m_animation_rotation.cancel();
        mNormalImg.setVisibility(View.VISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.INVISIBLE);
        tipsStatusTv.setText("下拉刷新");
    }

    @Override
    public void action_refresh_to_success() {
        // Success and failure both stop the spin while keeping the refreshing image and its status
        // text shown until the return to normal.
        m_animation_rotation.cancel();
        mNormalImg.setVisibility(View.INVISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.VISIBLE);
        tipsStatusTv.setText("刷新中");
    }

    @Override
    public void action_refresh_to_failed() {
        m_animation_rotation.cancel();
        mNormalImg.setVisibility(View.INVISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.VISIBLE);
        tipsStatusTv.setText("刷新中");
    }

    @Override
    public void action_refresh_to_normal() {
        // Unlike the returns from success and failure, this one leaves the status text unchanged.
        mNormalImg.setVisibility(View.VISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.INVISIBLE);
        m_animation_rotation.cancel();

    }

    @Override
    public void action_success_to_normal() {
        mNormalImg.setVisibility(View.VISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.INVISIBLE);
        m_animation_rotation.cancel();
        tipsStatusTv.setText("下拉刷新");
    }

    @Override
    public void action_failed_to_normal() {
        mNormalImg.setVisibility(View.VISIBLE);
        mReadyImg.setVisibility(View.INVISIBLE);
        mRefreshImg.setVisibility(View.INVISIBLE);
        m_animation_rotation.cancel();
        tipsStatusTv.setText("下拉刷新");
    }

}
