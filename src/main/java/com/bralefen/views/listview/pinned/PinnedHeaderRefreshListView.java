/*
 * Extends the pull-to-refresh list so the header of the section at the top of the list stays drawn
 * over the rows, and reports clicks, long clicks and selections as section and child indices. The
 * adapter must implement PinnedHeader, and setAdapter casts it to that. The scroll listener
 * installed by every constructor finds the section of the first visible row and calls
 * updateFloatLayer, which gets a header view from the adapter and measures it. The same listener
 * computes mLayerOffset so the next section header pushes that view up, and then invalidates.
 * dispatchDraw paints the floating view after the rows, and dispatchTouchEvent turns a tap that
 * starts and ends on it into onSectionClick.
 */
package com.bralefen.views.listview.pinned;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bralefen.views.listview.RefreshListView;

/**
 * ListView(下拉刷新悬浮)
 */
public class PinnedHeaderRefreshListView extends RefreshListView {
	
	boolean mPinned = true;
	View mFloatLayer = null;
	/**
	 * Vertical shift of the floating header in pixels: 0 normally, negative while the next section
	 * header overlaps it.
	 */
	float mLayerOffset = 0;
	/**
	 * Starts at -1 so the first updateFloatLayer call never matches a real section.
	 */
	private int mCurrentSection = -1;
	private int mCurrentLayerType = 0;
	PinnedHeader mPinnedHeader = null;
	OnScrollListener mExterOnScrollListener = null;

	PinnedHeaderRefreshListView.OnPinnedItemClickListener mOnPinnedItemClickListener = null;
	PinnedHeaderRefreshListView.OnPinnedItemLongClickListener mPinnedItemLongClickListener = null;
	PinnedHeaderRefreshListView.OnPinnedItemSelectedListener mOnItemSelectedListener = null;
	/**
	 * When true, list header views do not hide the floating header; when false, it is dropped
	 * while a list header row is first visible.
	 */
	boolean mHeaderIsTranslucent = true;
	
	public PinnedHeaderRefreshListView(Context context) {
		super(context);
		initView(context);
	}

	public PinnedHeaderRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Routes scrolling through mPinnedScrollListener, which forwards to any listener set with
		// setExterOnScorllListener.
		setOnMyScrollListener(mPinnedScrollListener);
	}
	
	public void setExterOnScorllListener(AbsListView.OnScrollListener listener){
		mExterOnScrollListener = listener;
	}

	public PinnedHeaderRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter == null) {
			throw new NullPointerException();
		}
		// Dropping the old floating view forces the next scroll to build one from the new adapter.
		mFloatLayer = null;
		mPinnedHeader = (PinnedHeader)adapter;
		super.setAdapter(adapter);
	}

	public void setHeaderIsTranslucent(boolean isTranslucent){
		// Only legal before setAdapter, since the scroll logic reads the flag as soon as an
		// adapter exists.
		if(mPinnedHeader != null){
			throw new IllegalAccessError("必须在setHeaderIsTranslucent之前设置setAdapter");
		}
		mHeaderIsTranslucent = isTranslucent;
	}
	
	public void setPinned(boolean pinned){
		mPinned = pinned;
	}
	
	/**
	 * A view from the adapter is passed back for reuse only when the view type is unchanged. For
	 * example, section 3 to section 4 with both of type 0 rebinds the current view, while a change
	 * to type 1 requests a fresh one. If the section has not changed, the existing view is kept as
	 * it is.
	 */
	final void updateFloatLayer(int type, int section) {
		if (mFloatLayer == null) {
			mFloatLayer = mPinnedHeader.getSectionViewCache(section, null, this);
		}else{

			if (mCurrentSection != section) {
	            if (mCurrentLayerType == type) {
	                mFloatLayer = mPinnedHeader.getSectionViewCache(section, mFloatLayer, this);
	            } else {
	            	mFloatLayer = mPinnedHeader.getSectionViewCache(section, null, this);
	            }
			}
		}
		mCurrentSection = section;
		mCurrentLayerType = type;
		ensurePinnedHeaderLayout(mFloatLayer);
	}

	private int mWidthMode;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Kept so the floating header is measured with the same width mode as the list itself.
		mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
	}

	private void ensurePinnedHeaderLayout(View view) {
		// Measures and lays the view out here because dispatchDraw draws it straight onto the
		// canvas. A positive layout-param height is used exactly; otherwise the height is
		// unspecified, so the view takes its own content height. The view is laid out at (0,0),
		// and the offset is applied when drawing.
		if (view.isLayoutRequested()) {
			int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
					mWidthMode);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int heightSpec;
			if (lp != null && lp.height > 0) {
				heightSpec = MeasureSpec.makeMeasureSpec(lp.height,
						MeasureSpec.EXACTLY);
			} else {
				heightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the header sits on top of them. Example: a 60px header with
		// the next section header's top at 20 gives an offset of -40, so only its bottom 20px
		// show.
		super.dispatchDraw(canvas);
		if (mFloatLayer != null && mPinned && mPinnedHeader != null) {
			final int saveCount = canvas.save();
			canvas.translate(0, mLayerOffset);
			canvas.clipRect(0, 0, getWidth(), mFloatLayer.getMeasuredHeight());
			mFloatLayer.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}
	
	private boolean mIsClickInFloatArea = false;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag;
		if(mFloatLayer != null && mPinned){
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Remembers whether the gesture began inside the floating header; a move outside
				// it clears this.
				if (isInFloatArea(y)) {
					mIsClickInFloatArea = true;
				} else {
					mIsClickInFloatArea = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mIsClickInFloatArea) {
					mIsClickInFloatArea = false;
					// Inclusive bounds check against the view's layout box, which starts at 0. The
					// event is consumed only when a click listener is set; otherwise it passes to
					// the list as usual.
					if (isInFloatArea(y) && mOnPinnedItemClickListener != null){
						// Reports the floating header's current section with id -1.
						mOnPinnedItemClickListener.onSectionClick(this, mFloatLayer, mCurrentSection, -1);
						// A cancel copy goes to the list so the row underneath drops its pressed
						// state and fires no item click of its own.
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(cancel);
						cancel.recycle();
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isInFloatArea(y)) {
					mIsClickInFloatArea = false;
				}
				break;
			}
			flag = super.dispatchTouchEvent(ev);
		}else{
			flag = super.dispatchTouchEvent(ev);
		}
		return flag;
	}

	private boolean isInFloatArea(int y) {
		if(y < mFloatLayer.getTop()){
			return false;
		}else if(y > mFloatLayer.getBottom()){
			return false;
		}else
			return true;
	}

	public void setOnPinnedItemClickListener(
			PinnedHeaderRefreshListView.OnPinnedItemClickListener listener) {
		mOnPinnedItemClickListener = listener;
		// Replaces any plain item click listener. Positions are shifted past list header views,
		// and a child index of -1 marks a section header row.
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				if(mOnPinnedItemClickListener != null){
					position = position - getHeaderViewsCount();
					final int section = mPinnedHeader
							.getSectionPosition(position);
					final int child = mPinnedHeader
							.getItemPositionInSection(position);
					if (child == -1) {
						mOnPinnedItemClickListener.onSectionClick(parent, view, section,
								id);
					} else {
						mOnPinnedItemClickListener.onItemClick(parent, view, section, child,
								id);
					}
				}
			}
		});
	}

	public void setOnPinnedItemLongClickListener(
			PinnedHeaderRefreshListView.OnPinnedItemLongClickListener listener) {
		mPinnedItemLongClickListener = listener;

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                boolean flag = false;

				if(mPinnedItemLongClickListener != null){
					position = position - getHeaderViewsCount();
                    // Returns true whenever a pinned listener is set, whatever the listener's own
                    // boolean result.
                    flag = true;
					final int section = mPinnedHeader
							.getSectionPosition(position);
					final int child = mPinnedHeader
							.getItemPositionInSection(position);
					if (child == -1) {
						mPinnedItemLongClickListener.onSectionLongClick(parent, view,
								section, id);
					} else {
						mPinnedItemLongClickListener.onItemLongClick(parent, view, section,
								child, id);
					}
				}

                return flag;
            }
        });
	}

	public void setOnItemSelectedListener(PinnedHeaderRefreshListView.OnPinnedItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
		// Calls the AdapterView overload, so this wrapper is the list's selection listener and
		// does the same header-offset and section split as the click wrapper.
		setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (mOnItemSelectedListener == null){
					return;
				}
				position = position - getHeaderViewsCount();
				final int section = mPinnedHeader.getSectionPosition(position);
				final int child = mPinnedHeader.getItemPositionInSection(position);
				if (child == -1) {
					mOnItemSelectedListener.onSectionSelected(parent, view, section, id);
				}else{
					mOnItemSelectedListener.onItemSelected(parent, view, section, child, id);
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private OnScrollListener mPinnedScrollListener = new OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// The external listener is called before the adapter checks, so it still sees scrolls
			// when no adapter is set.
			if(mExterOnScrollListener != null){
				mExterOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			if (getAdapter() == null) {
				return;
			}
			if(mPinnedHeader == null)
				return;
			// Makes the index adapter-relative. With one header view and first visible item 0 this
			// gives -1, which translucent mode clamps to section 0's first row.
			firstVisibleItem = firstVisibleItem - getHeaderViewsCount();
			if(mHeaderIsTranslucent){
				if(firstVisibleItem < 0){
					firstVisibleItem  = 0;
				}
			}else{
				if (firstVisibleItem < 0 || !mPinned) {
					mFloatLayer = null;
					return;
				}
			}
			final int section = mPinnedHeader.getSectionPosition(firstVisibleItem);
			final int type = mPinnedHeader.getSectionViewType(section);
			updateFloatLayer(type, section);
			int pos = firstVisibleItem + 1 - mPinnedHeader.getItemPositionInSection(firstVisibleItem);
			mLayerOffset = 0.0F;

			// The scan below skips the last nVisibleChildCount children: always one, plus one when
			// getFirstVisiblePosition() + 1 is not beyond the adapter-relative first item.
			int nVisiblePosition = getFirstVisiblePosition() + 1;
			int nVisibleChildCount = 1;//有一个是PinnedHeader
			if (nVisiblePosition <= firstVisibleItem) {
				nVisibleChildCount++;
			}
			// Walks the children from the top and stops at the first PinnedHeaderView found.
			for (int i = 0; i < getChildCount() - nVisibleChildCount; i++) {
				View child = getChildAt(i);
				if (child instanceof PinnedHeaderView) {
					int top = child.getTop();
					// When the next section header overlaps the floating header, the floating
					// header is offset so the incoming one pushes it up; only
					// the first such child is checked.
					if (top > 0 && top < mFloatLayer.getMeasuredHeight()) {
						mLayerOffset = top - mFloatLayer.getMeasuredHeight();
					}
					break;
				}
			}
			boolean flush = pos != -1;
			if (flush) {
				// The dirty area is twice the floating header's height, so it covers the header
				// and the band where an incoming header pushes it.
				invalidate(0, 0, getMeasuredWidth(),mFloatLayer.getMeasuredHeight() * 2);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(mExterOnScrollListener != null){
				mExterOnScrollListener.onScrollStateChanged(view, scrollState);
			}
		}
		
	};

	/**
	 * 设置itemClick
	 *
	 */
	public interface OnPinnedItemClickListener {
		/**
		 * Also called with id -1 for a tap on the floating header.
		 */
		void onSectionClick(AdapterView<?> parent, View view,
				int section, long id);
		/**
		 * The position argument is the child's index within its section.
		 */
		void onItemClick(AdapterView<?> parent, View view,
				int section, int position, long id);
	}

	/**
	 * PinnedHeaderRefreshListView的longClick事件
	 *
	 */
	public interface OnPinnedItemLongClickListener {
		boolean onSectionLongClick(AdapterView<?> parent, View view,
				int section, long id);
		boolean onItemLongClick(AdapterView<?> parent, View view,
				int section, int position, long id);
	}

	/**
	 * 分组选中事件
	 */
	public interface OnPinnedItemSelectedListener {
		void onSectionSelected(AdapterView<?> parent, View view, int section, long id);
		void onItemSelected(AdapterView<?> parent, View view, int section, int position, long id);
	}
}
