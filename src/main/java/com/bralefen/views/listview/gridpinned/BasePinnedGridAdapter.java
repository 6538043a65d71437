/*
 * Applies the flat-grid row building to each section of a PinnedHeaderFrameAdapter. Each section's
 * cells are packed into rows of getColumnCount() columns, and a section's item count is its row
 * count. getItemView fills a reused horizontal LinearLayout with cells fetched by section and cell
 * index. The column width is the screen width minus only the gaps between columns, with no side
 * padding.
 */
package com.bralefen.views.listview.gridpinned;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.bralefen.views.listview.pinned.PinnedHeaderFrameAdapter;

/**
 * 分组悬浮的网格Adapter：每个分组的格子按 getColumnCount() 列排成行，
 * 分组内的 item 就是一行（横向 LinearLayout），最后一行可以不满。
 */
public abstract class BasePinnedGridAdapter extends PinnedHeaderFrameAdapter {

	private Context context = null;

	public BasePinnedGridAdapter(Context context) {
		super();
		this.context = context;
	}

	public abstract int getGridCount(int sectionPosition);

	public abstract Object getGridItem(int sectionPosition, int position);

	public abstract View getGridView(int sectionPosition, int position, View convertView, ViewGroup parent);

	public abstract int getColumnCount();

	public int getVerticalSpacing() {
		return 0;
	}

	public int getHorizontalSpacing() {
		return 0;
	}

	/**
	 * 列宽：屏幕宽度减去列间距后均分。
	 */
	public int getColumnWidth() {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// Example: a 720 px screen with spacing 8 and four columns gives (720 - 24) / 4 = 174.
		return (width - getHorizontalSpacing() * (getColumnCount() - 1)) / getColumnCount();
	}

	@Override
	public int getItemCountInSection(int sectionPosition) {
		// Rows per section by ceiling division: 5 cells in 4 columns give 2 rows, and an empty
		// section gives 0 rows.
		return (getGridCount(sectionPosition) + getColumnCount() - 1) / getColumnCount();
	}

	@Override
	public Object getChildItem(int sectionPosition, int itemPositionInSection) {
		// The row's item is its first cell; with 4 columns, row 1 is cell 4 of the section.
		return getGridItem(sectionPosition, itemPositionInSection * getColumnCount());
	}

	@Override
	public View getItemView(int sectionPosition, int itemPositionInSection, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		int first = itemPositionInSection * getColumnCount();
		// The last row of a 5-cell, 4-column section holds min(4, 5 - 4) = 1 cell.
		int count = Math.min(getColumnCount(), getGridCount(sectionPosition) - first);
		// When the reused row holds a different number of cells it is emptied, so each cell of
		// this row gets a null convertView and is added fresh.
		if (row.getChildCount() != count) {
			row.removeAllViews();
		}
		for (int i = 0; i < count; i++) {
			View old = row.getChildAt(i);
			View c = getGridView(sectionPosition, first + i, old, row);
			LinearLayout.LayoutParams params = c.getLayoutParams() instanceof LinearLayout.LayoutParams
					? (LinearLayout.LayoutParams) c.getLayoutParams()
					: new LinearLayout.LayoutParams(getColumnWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
			params.width = getColumnWidth();
			params.leftMargin = i >= 1 ? getHorizontalSpacing() : 0;
			params.bottomMargin = getVerticalSpacing();
			c.setLayoutParams(params);
			// A new view takes the old one's index; a reused view stays in place.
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
