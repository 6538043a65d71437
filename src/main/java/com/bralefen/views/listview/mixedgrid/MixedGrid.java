package com.bralefen.views.listview.mixedgrid;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list made of single-column items and rows of several columns; MixedGridAdapter gives the
 * layout defaults, a subclass the counts and the item views.
 */
public interface MixedGrid {

	/**
	 * Layout values; MixedGridAdapter supplies defaults for these.
	 */
	int getVerticalSpacing();

	int getHorizontalSpacing();

	int getPaddingLeft();

	int getPaddingRight();

	int getContentViewWidth();

	int getColumnWidth();

	int getOneColumnWidth();

	boolean isOneColumnTop();

	/**
	 * The counts and item views below come from the subclass.
	 */
	int getColumnCount();

	int getOneColumnChildCount();

	int getMultiColumntChildCount();

	View getOneColumnChildView(int position, View convertView, ViewGroup parent);

	View getMultiColumnChildView(int position, View convertView, ViewGroup parent);
}
