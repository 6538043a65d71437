/*
 * Turns the moment data into a list with a header row at position 0, one row per item, and an
 * optional footer row at the end. The activity's response listener feeds it through setHeadBean,
 * setItems and setFootBean and then calls notifyDataSetChanged. getView inflates one of three
 * layouts by view type and hands binding to a ViewHolder. That holder reads headBean, footBean,
 * context and the click listeners kept here. The count field decides where the footer sits and
 * whether getCount includes it.
 */
package com.bralefen.sdk.liveplay.record.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.bean.MomentFootBean;
import com.bralefen.sdk.liveplay.record.bean.MomentHeadBean;
import com.bralefen.sdk.liveplay.record.bean.MomentItemBean;
import com.makeramen.roundedimageview4hj.RoundedImageView;

import java.util.ArrayList;

public class MomentAdapter extends BaseAdapter {

	public MomentAdapter(Context context, String from) {
		this.context = context;
		this.from = from;
		inflater = LayoutInflater.from(context);
	}

	private final int VIEW_TYPE_HEADER = 0;
	private final int VIEW_TYPE_ITEM = 1;
	private final int VIEW_TYPE_FOOTER = 2;
	private final int VIEW_TYPE_SPARE = 3;

	/**
	 * Example: with count 5, position 0 is the header, position 6 is the footer and positions 1
	 * through 5 are items; any other position is also treated as an item.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0)
			return VIEW_TYPE_HEADER;
		else if (position == count + 1)
			return VIEW_TYPE_FOOTER;
		return VIEW_TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		// Returns 3 for the header, item and footer types, so the list keeps a separate recycling
		// pool for each.
		return VIEW_TYPE_SPARE;
	}

	/**
	 * Taken from the head's smallvideos or from the item list size, whichever setter ran last; it
	 * is used to place the footer.
	 */
	private int count = 0;
	MomentHeadBean headBean;
	MomentFootBean footBean;
	private ArrayList<MomentItemBean> items;
	Context context;
	String from;

	/**
	 * A null head is ignored, so a response without a head keeps the previous one. Note that count
	 * is also overwritten with smallvideos here.
	 */
	public void setHeadBean(MomentHeadBean bean) {
		if (bean != null) {
			this.headBean = bean;
			this.count = headBean.smallvideos;
		}
	}

	/**
	 * Stores the given list reference itself, so later changes to the activity's list show up
	 * after notifyDataSetChanged.
	 */
	public void setItems(ArrayList<MomentItemBean> items) {
		if (items != null) {
			this.items = items;
			this.count = items.size();
		}
	}

	/**
	 * With no items, returns 2 (header and footer) or 1 (header only) when a head with user info
	 * exists, else 0. With items, the footer row is counted only when count equals the item count
	 * and footBean is set; for example, 10 items with a footer give 12 rows.
	 */
	@Override
	public int getCount() {
		if (items == null || items.size() == 0) {
			if (headBean != null && headBean.userInfo != null) {
				if (footBean != null)
					return 2;
				else
					return 1;
			} else {
				return 0;
			}
		} else {
			if (count == items.size() && footBean != null) {
				return items.size() + 2;
			} else {
				return items.size() + 1;
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	/**
	 * These three listeners are created once and shared by every row; the views they are attached
	 * to carry the relevant id as their tag.
	 */
	View.OnClickListener headerClickListener = new HeaderClickListener(this);

	View.OnClickListener itemClickListener = new ItemClickListener(this);

	View.OnClickListener followClickListener = new FollowClickListener(this);

	/**
	 * When convertView is given, its holder is reused; the framework passes only views of the same
	 * type, so the holder's filled fields match viewType.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder vh = null;
		int viewType = getItemViewType(position);
		if (null == view) {
			vh = new ViewHolder(this);
			switch (viewType) {
				case VIEW_TYPE_HEADER :
					view = inflater.inflate(R.layout.hj_ui_moment_header_view,
							parent, false);

					vh.headLayout = (RelativeLayout) view
							.findViewById(R.id.moment_head_layout);
					vh.userIcon = (RoundedImageView) view
							.findViewById(R.id.user_icon);
					vh.userName = (TextView) view.findViewById(R.id.user_name);
					vh.userSex = (ImageView) view.findViewById(R.id.user_sex);
					vh.userTime = (TextView) view.findViewById(R.id.user_time);
					vh.userLocation = (TextView) view
							.findViewById(R.id.user_location);
					vh.userCount = (TextView) view.findViewById(R.id.user_count);
					vh.followButton = (ImageView) view
							.findViewById(R.id.moment_follow);
					vh.followedIcon = (ImageView) view
							.findViewById(R.id.moment_followed);
					break;
				case VIEW_TYPE_ITEM :
					view = inflater.inflate(R.layout.hj_ui_moment_item_view,
							parent, false);

					vh.itemLayout = (RelativeLayout) view
							.findViewById(R.id.moment_item_layout);
					vh.itemUserIcon = (RoundedImageView) view
							.findViewById(R.id.moment_usericon);
					vh.itemImage = (ImageView) view
							.findViewById(R.id.moment_image);

					vh.itemTime = (TextView) view.findViewById(R.id.moment_time);
					vh.itemWatches = (TextView) view
							.findViewById(R.id.moment_watches);
					vh.itemPraise = (TextView) view
							.findViewById(R.id.moment_praise);
					vh.itemLabel = (TextView) view
							.findViewById(R.id.moment_one);

					vh.itemCircle = view.findViewById(R.id.moment_circle);
					break;
				case VIEW_TYPE_FOOTER :
					view = inflater.inflate(R.layout.hj_ui_moment_footer_view,
							parent, false);

					vh.footerIcon = (RoundedImageView) view
							.findViewById(R.id.footer_icon);
					vh.footerDuration = (TextView) view
							.findViewById(R.id.footer_duration);
					vh.footerWatches = (TextView) view
							.findViewById(R.id.footer_watches);
					vh.footerPraise = (TextView) view
							.findViewById(R.id.footer_praise);
					vh.footerCircle = view.findViewById(R.id.footer_circle);
					break;
			}
			// The holder is stored as the view's tag so that a recycled view skips the
			// findViewById lookups.
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		// position 0 is the header, so items are shifted by one and clamped to the list bounds
		MomentItemBean bean = null;
		if (viewType == VIEW_TYPE_ITEM) {
			if (position - 1 < 0) {
				bean = items.get(0);
			} else if (position - 1 >= items.size()) {
				bean = items.get(items.size() - 1);
			} else {
				bean = items.get(position - 1);
			}
		}
		vh.bind(viewType, bean);
		return view;
	}

	/**
	 * Re-syncs count to the item size. With items present, getCount can then include the footer
	 * row even if setHeadBean last set count from smallvideos.
	 */
	public void setFootBean(MomentFootBean footBean) {
		this.footBean = footBean;
		if (items != null) {
			this.count = items.size();
		}
	}

}
