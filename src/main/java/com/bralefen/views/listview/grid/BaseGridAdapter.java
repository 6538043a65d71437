/*
 * Lays out a flat list of cells as ListView rows with a fixed number of columns. The row count,
 * row item and row id belong to the list, while subclasses supply cells by cell index through
 * getGridView and getGridItem. getView reuses the row LinearLayout and passes each old child back
 * to the subclass as its convertView. It then forces the width and margins, so every cell gets the
 * column width computed from the screen width.
 */
package com.bralefen.views.listview.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 网格Adapter：把 getGridCount() 个格子按 getColumnCount() 列排成 ListView 的行，
 * 每行是一个横向 LinearLayout，最后一行可以不满。
 */
public abstract class BaseGridAdapter extends BaseAdapter {

	private Context context = null;

	public BaseGridAdapter(Context context) {
		this.context = context;
	}

	public abstract View getGridView(int position, View convertView, ViewGroup parent);

	public abstract Object getGridItem(int position);

	public abstract int getGridCount();

	public abstract int getColumnCount();

	public int getVerticalSpacing() {
		return 0;
	}

	public int getHorizontalSpacing() {
		return 0;
	}

	public int getPaddingLeft() {
		return 0;
	}

	public int getPaddingRight() {
		return 0;
	}

	/**
	 * 列宽：屏幕宽度减去左右Padding和列间距后均分。
	 */
	public int getColumnWidth() {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// Example: a 1080 px screen with padding 0, spacing 10 and three columns gives (1080 - 20)
		// / 3 = 353; integer division drops the remainder.
		return (width - getPaddingLeft() - getPaddingRight() - getHorizontalSpacing() * (getColumnCount() - 1)) / getColumnCount();
	}

	@Override
	public int getCount() {
		// Ceiling division: 7 cells in 3 columns gives (7 + 2) / 3 = 3 rows, and 0 cells gives 0
		// rows.
		return (getGridCount() + getColumnCount() - 1) / getColumnCount();
	}

	@Override
	public Object getItem(int position) {
		// The row's item is its first cell, so with 3 columns row 2 maps to cell 6.
		return getGridItem(position * getColumnCount());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		int first = position * getColumnCount();
		// In the last row this is the remainder: 7 cells, 3 columns and row 2 give min(3, 7 - 6) =
		// 1.
		int count = Math.min(getColumnCount(), getGridCount() - first);
		// 行内格子数不同时重建，其余格子交给子类复用
		if (row.getChildCount() != count) {
			row.removeAllViews();
		}
		for (int i = 0; i < count; i++) {
			View old = row.getChildAt(i);
			View c = getGridView(first + i, old, row);
			LinearLayout.LayoutParams params = c.getLayoutParams() instanceof LinearLayout.LayoutParams
					? (LinearLayout.LayoutParams) c.getLayoutParams()
					: new LinearLayout.LayoutParams(getColumnWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
			params.width = getColumnWidth();
			// Only cells after the first get the horizontal spacing as a left margin, which
			// matches the (columns - 1) gaps subtracted in getColumnWidth.
			params.leftMargin = i >= 1 ? getHorizontalSpacing() : 0;
			params.bottomMargin = getVerticalSpacing();
			c.setLayoutParams(params);
			// A view the subclass reused stays where it is; a new view replaces the old one at the
			// same index, so cell order is kept.
			if (old != c) {
				if (old != null) {
					row.removeViewAt(i);
				}
				row.addView(c, i);
			}
		}
		return row;
	}
}
