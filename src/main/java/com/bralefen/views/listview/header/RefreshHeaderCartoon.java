/*
 * Concrete pull-to-refresh header whose inflated container holds two frame-animated images, a
 * status text, an optional tips area and a bottom spacer view. updateHeaderHeight turns drag
 * deltas into a clamped visible height through setVisiableHeight, and moves the state between
 * NORMAL and READY around the normal height. The other states are set from outside, and each
 * transition callback swaps which image is visible and which animation runs. When the header is
 * taller than its normal height, the extra space goes to the bottom spacer.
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

public class RefreshHeaderCartoon extends AbsRefreshHeader {

    private Context mContext = null;
    protected LinearLayout container = null;
    private ImageView mNormalImg = null;
    private ImageView mRefreshImg = null;
    private View bottomView = null;
    
    /**
     * True when the last accepted setVisiableHeight call did not increase the height.
     */
    private boolean isReduceHeaderHeight = false;
    
    /**
     * Layout params of the container and of the bottom view. Each is fetched on first use, then
     * reused and mutated on every resize.
     */
    private LinearLayout.LayoutParams containerParams = null;
    
    private LinearLayout.LayoutParams bottomParams = null;
    private LinearLayout tipsLayout = null;
    private TextView tipsStatusTv = null;
    private TextView tipsContentTv = null;
    private AnimationDrawable animationRefresh = null;
    private AnimationDrawable animationNormal = null;

    public RefreshHeaderCartoon(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeaderCartoon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeaderCartoon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public void setShowTips(boolean visible) {
        // The tips area starts hidden in initView and is shown only through this method.
        if(visible){
            tipsLayout.setVisibility(View.VISIBLE);
        }else{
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

	/**
	 * Called from each constructor. Both images get the same animation resource, and the casts
	 * require it to be an AnimationDrawable. Bottom gravity aligns the container to the bottom
	 * edge of this view.
	 */
	private void initView(Context context){
        mContext = context;
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.hj_ui_listview_header_cartoon, null);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        mNormalImg = (ImageView) container.findViewById(R.id.img_normal);
        mRefreshImg = (ImageView) container.findViewById(R.id.img_refresh);
        bottomView = container.findViewById(R.id.view_bottom);
        tipsLayout = (LinearLayout) container.findViewById(R.id.layout_tips);
        tipsStatusTv = (TextView) container.findViewById(R.id.tv_status);
        tipsContentTv = (TextView) container.findViewById(R.id.tv_tips);
        tipsLayout.setVisibility(View.GONE);
        mNormalImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_anim);
        animationNormal = (AnimationDrawable) mNormalImg.getBackground();
        mRefreshImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_anim);
        animationRefresh = (AnimationDrawable) mRefreshImg.getBackground();
        addView(container);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void updateHeaderHeight(int deltaY) {
        if (deltaY != 0) {
        	// Drags are ignored once a refresh has finished with success or failure.
        	if(isStateFinish()){
        		return;
        	}
            // While refreshing, the height stays within the range from normal to twice normal.
            // With normal 100 and visible 150, delta 80 gives min(200, 230) = 200, and delta -80
            // gives max(100, 70) = 100.
            if (isStateRefresh()) {
                if (deltaY > 0) {
                    setVisiableHeight(Math.min(getHeaderNormalHeight()*2, getVisiableHeight() + deltaY));
                } else {
                    setVisiableHeight(Math.max(getHeaderNormalHeight(), getVisiableHeight() + deltaY));
                }
            } else {
            	// Clamp the new height to the range [0, 2 * normal height]
            	int totalDeltaY = getVisiableHeight() + deltaY ;
            	// For example, with normal 100 and visible 150, delta 80 is cut to 50 so the
            	// height lands on 200. With visible 30, delta -50 becomes -30 and the height lands
            	// on 0.
            	if(totalDeltaY >= (getHeaderNormalHeight()*2)){
            		deltaY = getHeaderNormalHeight()*2 - getVisiableHeight();
            	}else if(totalDeltaY <= 0){
            		deltaY = -getVisiableHeight();
            	}
                setVisiableHeight(getVisiableHeight() + deltaY);
                // Crossing the normal height switches between NORMAL and READY, and the base
                // setState then fires the matching callback.
                if (isStateNormal()) {
                	if(getVisiableHeight() >= getHeaderNormalHeight()){
                	    setStateReady();
                    }
                } else if (isStateReady()) {
                	if(getVisiableHeight() < getHeaderNormalHeight()){
                	    setStateNormal();
                    }
                }
            }

        }
    }

    @Override
    public void setVisiableHeight(int height) {
        // Negative heights and repeated values are ignored. The comparison below reads the
        // previous height, so it must run before the field is updated.
        if (height < 0 || container == null) return;
        if (this.height == height) return;
        if(getVisiableHeight() < height){
        	isReduceHeaderHeight = false;
        }else{
        	isReduceHeaderHeight = true;
        }
        this.height = height;
        if(containerParams == null){
        	containerParams = (LayoutParams) container.getLayoutParams(); 
        }
        containerParams.height = this.height;
        container.setLayoutParams(containerParams);
        
        
        // Any height above normal goes to the bottom view; height 160 with normal 100 gives it 60.
        if(this.height >= getHeaderNormalHeight()){
        	
        	if(bottomParams == null){
        		bottomParams = (LayoutParams) bottomView.getLayoutParams(); 
        	}
        	bottomParams.height = this.height - getHeaderNormalHeight();
        	bottomView.setLayoutParams(bottomParams);
        }
        
        // A shrink that jumps from above normal to below it skips the branch above, so the bottom
        // view is reset to 0 here. For example, going from 160 to 80 would otherwise leave it at
        // 60.
        if(isReduceHeaderHeight && (this.height <= getHeaderNormalHeight()) ){
        	if(bottomParams == null){
        		bottomParams = (LayoutParams) bottomView.getLayoutParams(); 
        	}
        	if(bottomParams.height > 0){
        		bottomParams.height = 0;
            	bottomView.setLayoutParams(bottomParams);
        	}
        }
    }
    
	/**
	 * Entering READY shows the normal image with its animation running and updates the status
	 * text.
	 */
	@Override
	public void action_normal_to_ready() {
         mRefreshImg.setVisibility(View.INVISIBLE);
         mNormalImg.setVisibility(View.VISIBLE);
         animationRefresh.stop();
         animationNormal.start();
         tipsStatusTv.setText("松开刷新");
	}

	@Override
	public void action_normal_to_refresh() {
		beginMillis = System.currentTimeMillis();
        mNormalImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
        animationRefresh.start();
        animationNormal.stop();
        tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_ready_to_refresh() {
		beginMillis = System.currentTimeMillis();
        mNormalImg.setVisibility(View.INVISIBLE);
		mRefreshImg.setVisibility(View.VISIBLE);
        animationRefresh.start();
        animationNormal.stop();
        tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_ready_to_normal() {
		 mRefreshImg.setVisibility(View.INVISIBLE);
         mNormalImg.setVisibility(View.VISIBLE);
         animationRefresh.stop();
         animationNormal.start();
         tipsStatusTv.setText("下拉刷新");
	}

	/**
	 * Ending a refresh, by success or failure, stops the refresh animation and shows the normal
	 * image again.
	 */
	@Override
	public void action_refresh_to_success() {
		mRefreshImg.setVisibility(View.INVISIBLE);
        mNormalImg.setVisibility(View.VISIBLE);
        animationRefresh.stop();
        animationNormal.start();
        tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_refresh_to_failed() {
		mRefreshImg.setVisibility(View.INVISIBLE);
        mNormalImg.setVisibility(View.VISIBLE);
        animationRefresh.stop();
        animationNormal.start();
        tipsStatusTv.setText("刷新中");
	}

	@Override
	public void action_refresh_to_normal() {
		mRefreshImg.setVisibility(View.INVISIBLE);
        mNormalImg.setVisibility(View.VISIBLE);
        animationRefresh.stop();
        animationNormal.start();
        animationRefresh.stop();
	}

	@Override
	public void action_success_to_normal() {
		mRefreshImg.setVisibility(View.INVISIBLE);
        mNormalImg.setVisibility(View.VISIBLE);
        animationRefresh.stop();
        animationNormal.start();
        tipsStatusTv.setText("下拉刷新");
	}

	@Override
	public void action_failed_to_normal() {
		mRefreshImg.setVisibility(View.INVISIBLE);
        mNormalImg.setVisibility(View.VISIBLE);
        animationRefresh.stop();
        animationNormal.start();
        tipsStatusTv.setText("下拉刷新");
	}
}
