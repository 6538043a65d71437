/*
 * Turns a block of one-column items and a block of grid items into ListView rows: each one-column
 * item takes a row of its own, and grid items are packed into rows of getColumnCount() cells, each
 * row being a horizontal LinearLayout. isOneColumnTop() decides which block comes first. Counts,
 * widths and spacings are read from the subclass once and kept in fields that use -1 for "not yet
 * computed". Each row's type and its first item index are memoised in sparse arrays.
 * notifyDataSetChanged and notifyDataSetInvalidated wipe all of this, so the next layout pass
 * reads everything again.
 */
package com.bralefen.views.listview.mixedgrid;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public abstract class MixedGridAdapter extends BaseAdapter implements MixedGrid{
	
	/**
	 * Row type codes must stay within 0..TYPE_COUNT-1, because ListView uses them as indexes into
	 * its recycler's scrap lists.
	 */
	private static final int TYPE_ONE_COLUMN = 0;
	private static final int TYPE_MULTI_COLUMN = 1;
	
	private static final int TYPE_COUNT = 2;
	
	private Context context = null;
	/**
	 * Every cached field below treats -1 as "not yet computed" and is reset to -1 by clear().
	 */
	private int count = -1;
	private int columnCount = -1;
	private int oneColumnWidth = -1;
	private int multiColumnWidth = -1;
	private int multiColumnRowsCount = -1;
	private int oneColumnChildCount = -1;
	private int multiColumnChildCount = -1;
	private int multiColumnLastRowChildCount = -1;
	private int horizontalSpacing = -1;
	private int verticalSpacing = -1;
	/**
	 * Maps a row position to its row type, so the type is decided only once per position.
	 */
	private SparseArray<Integer> typeArray = null;
	/**
	 * Maps a row position to the index of its first item in one sequence that counts both blocks
	 * in display order.
	 */
	private SparseArray<Integer> rowToGridPositionArray = null;
	
	public MixedGridAdapter(Context context) {
		this.context = context;
		this.typeArray = new SparseArray<Integer>();
		this.rowToGridPositionArray = new SparseArray<Integer>();
	}
	
	public void notifyDataSetChanged() {
		// Caches are cleared before observers are told, so a ListView that asks for getCount
		// during the callback gets freshly computed values.
		clear();
		super.notifyDataSetChanged();
	}
	
	public void notifyDataSetInvalidated() {
		clear();
		super.notifyDataSetInvalidated();
	}
	
	private void clear() {
		this.count = -1;
		this.columnCount = -1;
		this.oneColumnWidth = -1;
		this.multiColumnWidth = -1;
		this.multiColumnRowsCount = -1;
		this.oneColumnChildCount = -1;
		this.multiColumnChildCount = -1;
		this.multiColumnLastRowChildCount = -1;
		this.horizontalSpacing = -1;
		this.verticalSpacing = -1;
		this.typeArray.clear();
		this.rowToGridPositionArray.clear();
	}
	
	/**
	 * 获取该Item的View类型。
	 * @param position 列表位置
	 * @return 该Item的View类型
	 */
	@Override
	public final int getItemViewType(int position) {
		int itemType = TYPE_ONE_COLUMN;
		Integer type = this.typeArray.get(position);
		if(type != null) {
			itemType = (int) type;
		}else{
			if(isOneColumnTop()) {
				// 单列的Item显示在顶部。
				if(position < getOneColumnChildCountCached()) {
					itemType = TYPE_ONE_COLUMN;
				}else{
					itemType = TYPE_MULTI_COLUMN;
				}
			}else{
				// 多列的Item显示在顶部。
				if(position < getMultiRowsCount()) {
					itemType = TYPE_MULTI_COLUMN;
				}else{
					itemType = TYPE_ONE_COLUMN;
				}
			}
			this.typeArray.put(position, itemType);
		}
		return itemType;
	}
	
	/**
	 * 获取所有Item的类型数量，默认为两种类型，即列表布局都只有两种Item类型。
	 * @return 列表布局的Item类型数量
	 */
	@Override
	public final int getViewTypeCount() {
		return TYPE_COUNT;
	}
	
	/**
	 * 获得Item的总数量。
	 * @return Item的总数量
	 */
	@Override
	public int getCount() {
		if(this.count == -1) {
			// Rows, not items: 2 one-column items plus 7 grid items in 3 columns gives 2 + 3 = 5
			// rows.
			this.count = getOneColumnChildCountCached() + getMultiRowsCount();
		}
		return this.count;
	}
	
	/**
	 * 获取Item对象，该方法已被重写，无需实现。
	 * @return 无
	 */
	@Override
	public final Object getItem(int position) {
		// There are no item objects; subclasses produce views from an index instead.
		return null;
	}
	
	/**
	 * 获取Item的Id，该方法已被重写，无需实现。
	 * @return 返回参数
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	// 多列Item相关方法
	
	/**
	 * 获取多列Item的垂直间距。
	 * 子类可通过该方法设置间距，默认垂直间距为0。
	 * @return 垂直间距（px）
	 */
	@Override
	public int getVerticalSpacing() {
		return 0;
	}
	
	private int getVerticalSpacingCached() {
		if(this.verticalSpacing == -1) {
			this.verticalSpacing = getVerticalSpacing();
		}
		return this.verticalSpacing;
	}
	
	/**
	 * 获取多列Item的水平间距。
	 * 子类可通过该方法设置间距，默认水平间距为0。
	 * @return 水平间距（px）
	 */
	@Override
	public int getHorizontalSpacing() {
		return 0;
	}
	
	private int getHorizontalSpacingCached() {
		if(this.horizontalSpacing == -1) {
			this.horizontalSpacing = getHorizontalSpacing();
		}
		return this.horizontalSpacing;
	}
	
	/**
	 * 获取列表左侧的Padding大小，默认为0px。
	 * @return 左侧Padding（px）
	 */
	@Override
	public int getPaddingLeft() {
		return 0;
	}
	
	/**
	 * 获取列表右侧的Padding大小，默认为0px。
	 * @return 右侧Padding（px）
	 */
	@Override
	public int getPaddingRight() {
		return 0;
	}
	
	/**
	 * 获取列表的Item内容宽度，默认为屏幕宽度。
	 * @return 列表的Item内容宽度（px）
	 */
	@Override
	public int getContentViewWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * 获取多列Item的列宽度。
	 * @return 多列的列宽度（px）
	 */
	@Override
	public int getColumnWidth() {
		if(this.multiColumnWidth == -1) {
			// Example: width 1080, no padding, spacing 10 and 3 columns gives (1080 - 20) / 3 =
			// 353, because integer division drops the remainder.
			this.multiColumnWidth = ( getContentViewWidth() - getPaddingLeft() - getPaddingRight() - ( getHorizontalSpacingCached() * (getColumnCountCached()-1) ) ) / getColumnCountCached();
		}
		return this.multiColumnWidth;
	}
	
	/**
	 * 获取单列Item的列宽度。
	 * @return 单列的列宽度（px）
	 */
	@Override
	public int getOneColumnWidth() {
		if(this.oneColumnWidth == -1) {
			this.oneColumnWidth = getContentViewWidth() - getPaddingLeft() - getPaddingRight();
		}
		return this.oneColumnWidth;
	}
	
	/**
	 * 是否决定单列显示在顶部，默认单列位于顶部。
	 * 即列表的Item行结构为：顶部->底部 先显示 单列Item -> 再显示多列Item。
	 * @return true 单列Item位于顶部
	 */
	@Override
	public boolean isOneColumnTop() {
		return true;
	}
	
	/**
	 * 获取多列Item的列数量。
	 * @return 多列Item的列数量
	 */
	private int getColumnCountCached() {
		if(this.columnCount == -1) {
			this.columnCount = getColumnCount();
		}
		return this.columnCount;
	}
	
	/**
	 * 获取单列Item的数量。
	 * @return 单列Item的数量
	 */
	private int getOneColumnChildCountCached() {
		if(this.oneColumnChildCount == -1) {
			this.oneColumnChildCount = getOneColumnChildCount();
		}
		return this.oneColumnChildCount;
	}
	
	/**
	 * 获取多列Item的数量。
	 * @return 多列Item的数量
	 */
	private int getMultiColumnChildCountCached() {
		if(this.multiColumnChildCount == -1) {
			this.multiColumnChildCount = getMultiColumntChildCount();
		}
		return this.multiColumnChildCount;
	}
	
	/**
	 * 获取多列Item的行数量。
	 * @return 多列Item的行数量
	 */
	private int getMultiRowsCount() {
		if(this.multiColumnRowsCount == -1) {
			// This is a ceiling division: 7 items in 3 columns gives 2 + 1 = 3 rows, and 6 items
			// gives 2 + 0 = 2. The column count must be positive.
			int a = getMultiColumnChildCountCached() / getColumnCountCached();
			int b = getMultiColumnChildCountCached() % getColumnCountCached() > 0 ? 1 : 0;
			this.multiColumnRowsCount = a + b;
		}
		return this.multiColumnRowsCount;
	}
	
	/**
	 * 获取当前多列Item行内的Item数量。
	 * @param position 列表位置
	 * @return 多列Item中当前行内的Item数量
	 */
	private int getChildCountInMultiColumnRows(int position) {
		// One-column rows and positions outside the grid block report a single child.
		int num = 1;
		boolean isTop = isOneColumnTop();
		if(isTop ? position >= getOneColumnChildCountCached() : position < getMultiRowsCount()) {
			if(isTop) {
				// Turns the list position into a row index inside the grid block.
				position -= getOneColumnChildCountCached();
			}
			if(position == getMultiRowsCount() - 1) {
				// 最后一行
				if(this.multiColumnLastRowChildCount == -1) {
					// Example: 7 items in 3 columns, last row index 2: e = 9 > 7, so the row holds
					// 7 - 3*2 = 1 item. With 6 items, e = 6 and the row is full.
					int e = (position + 1)  * getColumnCountCached();
					if(e > getMultiColumnChildCountCached()) {
						// 补齐
						this.multiColumnLastRowChildCount = getMultiColumnChildCountCached() - getColumnCountCached() * position;
					}else{
						this.multiColumnLastRowChildCount = getColumnCountCached();
					}
				}
				num = this.multiColumnLastRowChildCount;
			}else{
				num = getColumnCountCached();
			}
		}
		return num;
	}
	
	/**
	 * 将列表位置转换为多列中的相对位置。
	 * @param position 列表位置
	 * @return 多列中的相对位置
	 */
	private int getRowToGridPosition(int position) {
		int gridPosition = 0;
		Integer pos = this.rowToGridPositionArray.get(position);
		if(pos != null) {
			gridPosition = (int) pos;
		}else{
			if(isOneColumnTop()) {
				if(position < getOneColumnChildCountCached()) {
					gridPosition = position;
				}else {
					// Grid items are numbered after the one-column items. With 2 one-column items
					// and 3 columns, row 3 starts at (3-2)*3 + 2 = 5.
					gridPosition = (position - getOneColumnChildCountCached()) * getColumnCountCached() + getOneColumnChildCountCached();
				}
			}else{
				if(position < getMultiRowsCount()) {
					gridPosition = position * getColumnCountCached();
				}else{
					// With the grid on top, one-column items are numbered after all grid items.
					// With 7 grid items in 3 rows, row 4 maps to 7 + 1 = 8.
					gridPosition = getMultiColumnChildCountCached() + (position - getMultiRowsCount());
				}
			}
			this.rowToGridPositionArray.put(position, gridPosition);
		}
		return gridPosition;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int itemType = getItemViewType(position);
		if(itemType == TYPE_ONE_COLUMN) {
			// The subclass receives the combined index from getRowToGridPosition, not the raw row
			// position.
			view = getOneColumnChildView(getRowToGridPosition(position), convertView, parent);
		}else if(itemType == TYPE_MULTI_COLUMN) {
			// ListView only recycles a view of the same type, so a non-null convertView here is a
			// LinearLayout row built earlier.
			if(view == null) {
				view = new LinearLayout(this.context);
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				addItem((LinearLayout) view, position, parent);
			}else{
				int childCount = getChildCountInMultiColumnRows(position);
				LinearLayout li = (LinearLayout) view;
				// A recycled row can have a different cell count (for example, the last row holds
				// fewer cells), so it is rebuilt rather than rebound.
				if(li.getChildCount() != childCount) {
					li.removeAllViews();
					addItem(li, position, parent);
				}else{
					for (int i = 0; i < childCount; i++) {
						// The old child is offered as convertView. The result replaces the child
						// at index i, since the subclass may return a different view instance.
						View c = getMultiColumnChildView(getRowToGridPosition(position) + i, li.getChildAt(i), parent);
						setChildLayoutParams(c, i);
						li.removeViewAt(i);
						li.addView(c, i);
					}
				}
			}
		}
		return view;
	}
	
	/**
	 * 添加LinearLayout中的子Item View。
	 * @param li 要添加子Item的容器
	 * @param position 列表位置
	 * @param parent 父容器
	 */
	private void addItem(LinearLayout li, int position, ViewGroup parent) {
		int childCount = getChildCountInMultiColumnRows(position);
		for (int i = 0; i < childCount; i++) {
			// A fresh row has nothing to recycle, so null is passed as convertView.
			View c = getMultiColumnChildView(getRowToGridPosition(position) + i, null, parent);
			setChildLayoutParams(c, i);
			li.addView(c);
		}
	}
	
	/**
	 * 设置LinearLayout中的子Item的布局参数，用于区分不同的间距。
	 * 子Item的参数类型必须为LinearLayout.LayoutParams。
	 * @param child 要设置布局参数的Item View
	 * @param pos 多列中的位置
	 */
	private void setChildLayoutParams(View child, int pos) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
		if(params == null) {
			params = new LinearLayout.LayoutParams(getColumnWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		}else{
			params.width = getColumnWidth();
		}
		// Only cells after the first get a left margin, so the spacing sits between columns and
		// not before the first one.
		if(pos >= 1) {
			params.leftMargin = getHorizontalSpacingCached();
		}
		// A bottom margin is set only when vertical spacing is positive. Otherwise any existing
		// bottomMargin is left as it was.
		if(getVerticalSpacingCached() > 0) {
			params.bottomMargin = getVerticalSpacingCached();
		}
		child.setLayoutParams(params);
	}
}
