package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that always scrolls to new items and reports whether its end is visible.
 */
public class GradualListView extends ListView {

	public GradualListView(Context context) {
		super(context);
		initView(context);
	}

	public GradualListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public GradualListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		super.setOnScrollListener(l);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void initView(Context context) {
		setOnScrollListener(scrollListener);// 设置滑动监听器
		setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}

	private OnScrollListener scrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (scrollToEndListener != null) {
				// True when the last item is visible; for example, first 5 + 10 visible = 15
				// total.
				scrollToEndListener.onVisibilityChanged(firstVisibleItem + visibleItemCount == totalItemCount);
			}
		}
	};

	/**
	 * Reports the mode, not the scroll position.
	 */
	public boolean isTranscriptBottom() {
		return getTranscriptMode() == TRANSCRIPT_MODE_ALWAYS_SCROLL;
	}

	ScrollToEndListener scrollToEndListener;

	public void setOnScrollToEndListener(ScrollToEndListener l) {
		scrollToEndListener = l;
	}

	/**
	 * Stored but never invoked here.
	 */
	private ScrollToTopListener scrollToTopListener;

	public void setOnScrollToTopListener(ScrollToTopListener l) {
		this.scrollToTopListener = l;
	}

}
