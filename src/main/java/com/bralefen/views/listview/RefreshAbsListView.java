/*
 * Abstract ListView base for pull-to-refresh lists. It holds the header and footer enable flags,
 * three timing values and three callback hooks. onTouchEvent hands each touch event to the
 * abstract actionDown, actionMove or actionUp hook before normal ListView handling. Subclasses
 * supply those hooks and reach the settings through the protected fields and the getters.
 * measureView lets them measure a child early.
 */
package com.bralefen.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class RefreshAbsListView extends ListView implements Refresh {

	public RefreshAbsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RefreshAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshAbsListView(Context context) {
		super(context);
	}
	
	/**
	 * Both flags default to true. When both are false, onTouchEvent skips the subclass hooks
	 * entirely.
	 */
	private boolean mEnableHeaderRefresh = true;
	private boolean mEnableFooterRefresh = true;
	
	protected RefreshAbsListView.OnRefreshListener mOnRefreshListener = null;
	protected RefreshAbsListView.FirstPullCallBackInterface mFirstPullCallBackInterface = null;
	protected RefreshAbsListView.OnTouchGestureMode mOnTouchGestureMode = null;
	
	private static final int DEFAULT_REFRESH_MIN_TIME = 1000;
	
	// 松开刷新后回滚mRefreshMinTime时间
	private int mRefreshMinTime = DEFAULT_REFRESH_MIN_TIME;
	
	private static final int DEFAULT_FINISH_MIN_TIME = 100;
	// 刷新结束后 显示刷新结果的时间
	private int mFinishMinTime = DEFAULT_FINISH_MIN_TIME;
	
	private static final int DEFAULT_SCROLL_BACK_TIME = 150;
	// 非刷新状态下 回滚传进来的headerHeight
	private int mScrollBackTime = DEFAULT_SCROLL_BACK_TIME;
	
	/**
	 * Values are stored as given, with no range check, so zero or negative times pass through
	 * unchanged.
	 */
	public void setRefreshMinTime(int time) {
		mRefreshMinTime = time;
	}
	
	/**
	 * Writes mFinishMinTime, the same field getFinishStayTime reads, despite the differing names.
	 */
	public void setFinishStayTime(int time) {
		mFinishMinTime = time;
	}
	
	public void setScrollBackTime(int time) {
		mScrollBackTime = time;
	}
	
	public int getRefreshMinTime() {
		return mRefreshMinTime;
	}
	
	public int getFinishStayTime() {
		return mFinishMinTime;
	}
	
	public int getScrollBackTime() {
		return mScrollBackTime;
	}
	
	public void setHeaderRefreshEnable(boolean enable) {
		mEnableHeaderRefresh = enable;
	}

	public void setFooterRefreshEnable(boolean enable) {
		mEnableFooterRefresh = enable;
	}

	public boolean getHeaderRefreshEnable() {
		return mEnableHeaderRefresh;
	}

	public boolean getFooterRefreshEnable() {
		return mEnableFooterRefresh;
	}

	/**
	 * Only one listener of each kind is held. Each setter replaces the earlier one, and passing
	 * null clears it.
	 */
	public void setOnRefreshListener(RefreshAbsListView.OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setOnTouchGestureMode(RefreshAbsListView.OnTouchGestureMode gestureMode) {
		mOnTouchGestureMode = gestureMode;
	}
	
	public void setFirstPullCallBackInterface(
			RefreshAbsListView.FirstPullCallBackInterface FirstPullCallBackInterface) {
		mFirstPullCallBackInterface = FirstPullCallBackInterface;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		// A single enabled direction is enough to route events to the hooks.
		if (getHeaderRefreshEnable() || getFooterRefreshEnable()) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:	
				actionDown(ev);
				break;
			case MotionEvent.ACTION_MOVE:
	        	actionMove(ev);
				break;
			// Every action other than DOWN and MOVE ends here, including UP, CANCEL and pointer
			// events, because getAction keeps pointer-index bits. A cancelled gesture is therefore
			// finished the same way as a release.
			default:
	    		actionUp(ev);
				break;
			}
			
	        // The hooks run first, and the event still reaches ListView. The returned value is
	        // always ListView's own result.
	        return super.onTouchEvent(ev);

    	} else {
    		return super.onTouchEvent(ev);
    	}
	}
	
	/**
	 * Measures a child outside a layout pass so its size can be read early. A child without
	 * LayoutParams is treated as full width with wrapped height.
	 */
	protected void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		// The parent spec passed is 0, which means UNSPECIFIED with size 0. A fixed width such as
		// 200 becomes EXACTLY 200, while MATCH_PARENT and WRAP_CONTENT leave the width
		// unconstrained.
		int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// Only a positive fixed height, such as 120, is forced exactly. Heights of 0, MATCH_PARENT
		// and WRAP_CONTENT all let the child report its natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	/**
	 * Called from onTouchEvent only while at least one refresh direction is enabled, and before
	 * ListView processes the same event.
	 */
	protected abstract void actionDown(MotionEvent ev);
	protected abstract void actionMove(MotionEvent ev);
	protected abstract void actionUp(MotionEvent ev);
	

	public interface FirstPullCallBackInterface {
		void action();
	}

	public interface OnRefreshListener {
		void footerRefresh();

		void headerRefresh();
	}

	public interface OnTouchGestureMode {
		void touchActionUp(int offset);

		void touchToBottom(int offset);

		void touchToTop(int offset);
	}
}
