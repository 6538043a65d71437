/*
 * ListView adapter over GrabRow entries, each with its own viewType. Type 1 rows show an avatar,
 * amount and name, type 2 is a plain end row, and type 3 is a title row showing the adapter's
 * title string. getView reuses a recycled view only when its holder's type matches the row's;
 * otherwise it inflates a new view through createView, and it binds the row in both cases.
 */
package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.base.R;

import java.util.ArrayList;

public class DialogListAdapter extends BaseAdapter {

	private ArrayList<GrabRow> items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Text shown in type 3 rows; a new value appears the next time such a row is bound.
	 */
	String title;
	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	public DialogListAdapter(ArrayList<GrabRow> infos, Context c) {
		this.items = infos;
		this.context = c;
		inflater = LayoutInflater.from(this.context);
	}
	
	public void setTitle(String t){
		title = t;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GrabRowHolder holder = null;
		View v = convertView;
		GrabRow info = getItemAt(position);
		if (v != null) {
			holder = (GrabRowHolder) v.getTag();
			// A recycled view built for another type lacks this type's child views, so it is
			// dropped and rebuilt.
			if (holder.type != info.viewType) {
				holder = null;
				v = null;
			}
		}
		if (v == null) {
			holder = new GrabRowHolder();
			holder.type = info.viewType;
			holder.position = position;
			v = createView(holder, holder.type);
		}
		bindView(holder,holder.type,info);
		v.setTag(holder);
		
		return v;
	}
	@Override
	public int getItemViewType(int position) {
		return getItemAt(position).viewType;
	}
	@Override
	public long getItemId(int i) {
		return 0;
	}

	public GrabRow getItemAt(int i) {
		return items.get(i);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	/**
	 * Inflates the layout for the type and stores its child views in the holder; a type other than
	 * 1, 2 or 3, or a null holder, yields null.
	 */
	public View createView(GrabRowHolder holder, int type) {
		View view = null;
		if (holder != null) {
			switch (type) {
			case 1:
				view = inflater.inflate(R.layout.hj_ui_live_interact_dialog_list_item_normal,null);
				holder.avatarView = (ImageView) view.findViewById(R.id.user_head);
				holder.numView = (TextView) view.findViewById(R.id.tv_num);
				holder.nameView = (TextView) view.findViewById(R.id.tv_username);
				break;
			case 2:
				view = inflater.inflate(R.layout.hj_ui_live_interact_dialog_list_item_end, null);
				break;
			case 3:
				view = inflater.inflate(R.layout.hj_ui_live_interact_dialog_list_item_first,null);
				// For the title row, numView holds the header title text view, which bindView
				// fills with title.
				holder.numView = (TextView) view.findViewById(R.id.head_title);
				break;
			default:
				break;
			}
		}
		return view;
	}
	
	public void bindView(GrabRowHolder holder, int type,GrabRow info){
		if(holder != null){
			if(info != null){
				switch(type){
				case 1:
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(info.info.icon, holder.avatarView,
							BitmapUtils.getHeaderImageOptions());
					// Shows the amount with the 金币 suffix, e.g. 25 becomes 25金币, after loading
					// info.info.icon into the avatar with the header image options.
					holder.numView.setText(String.valueOf(info.info.amount) + "金币");
					holder.nameView.setText(info.info.nickname);
					break;
				case 3:
					holder.numView.setText(title);
					break;
				default:
					break;
				}
			}
			
		}
	}



}
