package com.bralefen.views.listview.pinned;

import android.view.View;
import android.view.ViewGroup;

/**
 * A sectioned list: each section is a header row followed by its items. Adapter positions are
 * mapped to a section and to a position inside it (-1 for the header row).
 */
public interface PinnedHeader {

	int getSectionCount();

	int getItemCountInSection(int sectionPosition);

	Object getSectionItem(int sectionPosition);

	Object getChildItem(int sectionPosition, int itemPositionInSection);

	View getSectionView(int sectionPosition, View convertView, ViewGroup parent);

	View getItemView(int sectionPosition, int itemPositionInSection, View convertView, ViewGroup parent);

	int getSectionViewType(int sectionPosition);

	int getSectionChildViewType(int sectionPosition, int itemPositionInSection);

	View getSectionViewCache(int sectionPosition, View convertView, ViewGroup parent);

	/**
	 * Each section takes one header row plus getItemCountInSection rows of adapter positions.
	 */
	int getSectionPosition(int adapterPosition);

	/**
	 * Returns -1 when the adapter position is the section's header row.
	 */
	int getItemPositionInSection(int adapterPosition);

	boolean isSectionHeader(int adapterPosition);

	boolean isSectionChildVisible(int sectionPosition);
}
