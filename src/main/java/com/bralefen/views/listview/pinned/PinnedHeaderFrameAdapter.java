/*
 * Flattens a list of sections into one ListView sequence in which each section takes a header row
 * followed by its item rows, and maps every adapter position back to a section index and an index
 * within that section. Section and per-section item counts come from the subclass and are
 * memoised, as are the position lookups, until notifyDataSetChanged or notifyDataSetInvalidated
 * clears them. A section whose isSectionChildVisible returns false contributes only its header.
 * getView and getItemViewType dispatch to header or item callbacks depending on isSectionHeader.
 */
package com.bralefen.views.listview.pinned;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class PinnedHeaderFrameAdapter extends BaseAdapter implements PinnedHeader {
	
	/**
	 * Default type codes: 0 for header rows and 1 for item rows. Overridden types must also stay
	 * below getViewTypeCount().
	 */
	private static final int TYPE_SECTION_DEFAULT = 0;
	private static final int TYPE_ITEM_DEFAULT = 1;
	private static final int TYPE_COUNT_DEFAULT = 2;
	
	// 总数量
	private int mCount = -1;
	// section 数量
	private int mSectionCount = -1;
	// 记录每个item所对应的section position
	private SparseArray<Integer> mSectionPositionArray = null;
	// 记录每个item在其所在section中的位置
	private SparseArray<Integer> mSectionItemPositionArray = null;
	// 记录每个section中item的数量
	private SparseArray<Integer> mSectionItemCount = null;
	// 判断对应的item是否 header item
	private SparseArray<Boolean> mSectionHeaderArray = null;
	// 缓存每种header view，用于优化性能，减少new的次数
	private Map<Integer, View> mCacheHeaderMap = null;
	
	public PinnedHeaderFrameAdapter() {
		this.mCount = -1;
		this.mSectionCount = -1;
		this.mSectionPositionArray = new SparseArray<Integer>();
		this.mSectionItemPositionArray = new SparseArray<Integer>();
		this.mSectionItemCount = new SparseArray<Integer>();
		this.mSectionHeaderArray = new SparseArray<Boolean>();
		this.mCacheHeaderMap = new HashMap<Integer, View>();
	}
	
	@Override
	public void notifyDataSetChanged() {
		clear();
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		clear();
		super.notifyDataSetInvalidated();
	}
	
	private void clear() {
		this.mCount = -1;
		this.mSectionCount = -1;
		this.mSectionPositionArray.clear();
		this.mSectionItemPositionArray.clear();
		this.mSectionItemCount.clear();
		this.mSectionHeaderArray.clear();
		this.mCacheHeaderMap.clear();
	}
	
	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// A header row's type depends only on its section index. An item row's type also depends
		// on its index within the section.
		return isSectionHeader(position) ? getSectionViewType(getSectionPosition(position)) : getSectionChildViewType(getSectionPosition(position), getItemPositionInSection(position));
	}
	
	/**
	 * 获取item类型数量，必须 >= 2
	 */
	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT_DEFAULT;
	}
	
	@Override
	public int getSectionViewType(int sectionPosition) {
		return TYPE_SECTION_DEFAULT;
	}
	
	@Override
	public int getSectionChildViewType(int sectionPosition, int itemPositionInSection) {
		return TYPE_ITEM_DEFAULT;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return isSectionHeader(position) ? getSectionView(getSectionPosition(position), convertView, parent) : getItemView(getSectionPosition(position), getItemPositionInSection(position), convertView, parent);
	}
	
	@Override
	public final View getSectionViewCache(int sectionPosition, View convertView, ViewGroup parent) {
		View view = null;
		// With the default two view types, the caller's convertView is passed straight through.
		// Otherwise one header view per header type is kept, and that kept view is offered in
		// place of the caller's convertView.
		if(getViewTypeCount() == 2) {
			view = getSectionView(sectionPosition, convertView, parent);
		}else{
			int sectionViewType = getSectionViewType(sectionPosition);
			if(convertView == null) {
				view = getSectionView(sectionPosition, convertView, parent);
				mCacheHeaderMap.put(sectionViewType, view);
			}else{
				convertView = mCacheHeaderMap.get(sectionViewType);
				view = getSectionView(sectionPosition, convertView, parent);
				if(convertView == null) {
					mCacheHeaderMap.put(sectionViewType, view);
				}
			}
		}
		return view;
	}
	
	/**
	 * 根据 ListView 的 adapter position 来获得 item 所在 section 的位置
	 * 
	 * @param adapterPosition
	 *            ListView 的 adapter position
	 * @return item 所在 section 的位置
	 * 
	 */
	@Override
	public final int getSectionPosition(int adapterPosition) {
		// A position beyond the last section returns 0 and is not cached.
		int sectionPosition = 0;
		Integer pos = mSectionPositionArray.get(adapterPosition);
		if (pos == null) {
			int startPosition = 0;
			// Example: sections of 2 and 3 items occupy 0..2 and 3..6. For position 4, section 0
			// ends at 2, so the next start is 3, and section 1 spans 3..6, giving section 1.
			for (int i = 0; i < getSectionCountCached(); i++) {
				int endPosition = startPosition + getItemCountInSectionCached(i);
				if (adapterPosition >= startPosition && adapterPosition <= endPosition) {
					sectionPosition = i;
					mSectionPositionArray.put(adapterPosition, sectionPosition);
					break;
				}
				// The +1 steps past the header row of the next section.
				startPosition = endPosition + 1;
			}
		} else {
			sectionPosition = pos;
		}
		return sectionPosition;
	}
	
	/**
	 * 根据 ListView 的 adapter position 来获得 item 在 section 中的位置
	 * 
	 * @param adapterPosition
	 *            ListView 的 adapter position
	 * @return item 在 section 中的位置
	 * 
	 */
	@Override
	public final int getItemPositionInSection(int adapterPosition) {
		int sectionItemPosition = 0;
		Integer pos = mSectionItemPositionArray.get(adapterPosition);
		if (pos == null) {
			int startPosition = 0;
			for (int i = 0; i < getSectionCountCached(); i++) {
				int endPosition = startPosition + getItemCountInSectionCached(i);
				if (adapterPosition >= startPosition && adapterPosition <= endPosition) {
					// A header row yields -1. With the layout above, position 3 gives -1 and
					// position 4 gives 4 - 3 - 1 = 0.
					sectionItemPosition = adapterPosition - startPosition - 1;
					mSectionItemPositionArray.put(adapterPosition, sectionItemPosition);
					break;
				}
				startPosition = endPosition + 1;
			}
		} else {
			sectionItemPosition = pos;
		}
		return sectionItemPosition;
	}
	
	/**
	 * 获得 item 总数量
	 */
	@Override
	public final int getCount() {
		int count = 0;
		if (this.mCount >= 0) {
			count = this.mCount;
		} else {
			int sectionCount = getSectionCountCached();
			int itemCount = 0;
			for (int i = 0; i < sectionCount; i++) {
				itemCount += getItemCountInSectionCached(i);
			}
			// Each section adds one header row: counts 2 and 3 give 2 + 5 = 7 positions.
			count = sectionCount + itemCount;
			this.mCount = count;
		}
		return count;
	}
	
	/**
	 * 是否 section item
	 * @param adapterPosition  ListView 的 adapter position
	 * @return 是 section item 返回 true, 否则 返回 false
	 */
	@Override
	public final boolean isSectionHeader(int adapterPosition) {
		boolean result = false;
		Boolean value = mSectionHeaderArray.get(adapterPosition);
		if (value != null) {
			// 缓存值被读取但未使用，始终重新计算
			value.booleanValue();
		}
		int startPosition = 0;
		// The header starts are 0, 3 and 7 for counts 2 and 3. A position that matches none of
		// them, including one past the end, is not a header.
		for (int i = 0; i < getSectionCountCached(); i++) {
			if (adapterPosition == startPosition) {
				result = true;
				break;
			} else if (adapterPosition < startPosition) {
				result = false;
				break;
			}
			startPosition = startPosition + getItemCountInSectionCached(i) + 1;
		}
		mSectionHeaderArray.put(adapterPosition, result);
		return result;
	}
	
	public final int getSectionCountCached() {
		int sectionCount = 0;
		if (this.mSectionCount >= 0) {
			sectionCount = this.mSectionCount;
		} else {
			sectionCount = getSectionCount();
			this.mSectionCount = sectionCount;
		}
		return sectionCount;
	}
	
	public final int getItemCountInSectionCached(int sectionPosition) {
		int count = 0;
		Integer value = mSectionItemCount.get(sectionPosition);
		if (value != null) {
			count = value;
		} else {
			// A hidden section is counted as having 0 items, so only its header row appears.
			if(isSectionChildVisible(sectionPosition)) {
				count = getItemCountInSection(sectionPosition);
			}
			mSectionItemCount.put(sectionPosition, count);
		}
		return count;
	}
	
	/**
	 * 是否 显示 sectionPosition 中的所有 item
	 * @param sectionPosition 第几个 section
	 * @return 如果显示所有，则返回 true，如果不显示任何一个，则返回 false。默认返回 true。
	 */
	@Override
	public boolean isSectionChildVisible(int sectionPosition) {
		return true;
	}
}
