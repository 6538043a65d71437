package com.bralefen.sdk.liveinteract.gift.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.GiftImageOptions;
import com.bralefen.sdk.liveinteract.gift.GiftLayoutUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One grid page of the gift panel: icon, name and price of each gift; the gift the pager has
 * selected is drawn selected.
 */
public class GiftAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<GiftBean> gifts;
    private final GiftPagerView pager;

    public GiftAdapter(Activity activity, List<GiftBean> gifts, GiftPagerView pager) {
        this.activity = activity;
        this.gifts = gifts;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled. A new one is built only when there is none to reuse, and its holder
        // rides on the tag, so a reused cell is refilled rather than rebuilt.
        GiftViewHolder holder;
        if (convertView == null) {
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setLayoutParams(new AbsListView.LayoutParams(GiftLayoutUtils.getItemWidth(),
                    GiftLayoutUtils.getItemHeight()));
            holder = new GiftViewHolder(item);
            // The icon is a square half the item width. For example, a 160 px item gets an 80 × 80
            // px icon.
            item.addView(holder.icon, new LinearLayout.LayoutParams(GiftLayoutUtils.getItemWidth() / 2,
                    GiftLayoutUtils.getItemWidth() / 2));
            item.addView(holder.name);
            item.addView(holder.price);
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        GiftBean gift = gifts.get(position);
        holder.name.setText(gift.giftname);
        // Red packets show no price. The text is still set to empty, because a reused holder may
        // hold the previous gift's price.
        holder.price.setText(gift.isRedPacket() ? "" : String.valueOf(gift.getPrice()));
        if (!TextUtils.isEmpty(gift.pic)) {
            ImageLoader.getInstance().displayImage(gift.pic, holder.icon, GiftImageOptions.displayOptions);
        } else {
            // Without a picture the default drawable is set, so a reused icon never keeps another
            // gift's image.
            holder.icon.setImageResource(com.bralefen.sdk.base.R.drawable.live_interact_gift_default);
        }
        // Both branches set the state because holders are reused. The marker keeps the holder now
        // showing the selected gift.
        GiftPagerView.SelectedMarker marker = pager.getSelectedMarker();
        if (marker != null && TextUtils.equals(marker.selectedGiftId, gift.giftid)) {
            marker.selectedHolder = holder;
            holder.select();
        } else {
            holder.deselect();
        }
        return convertView;
    }

    public static class GiftViewHolder {
        final View root;
        final ImageView icon;
        final TextView name;
        final TextView price;

        GiftViewHolder(View root) {
            this.root = root;
            icon = new ImageView(root.getContext());
            name = new TextView(root.getContext());
            name.setTextColor(0xffffffff);
            name.setGravity(Gravity.CENTER);
            price = new TextView(root.getContext());
            price.setTextColor(0xffffc000);
            price.setGravity(Gravity.CENTER);
        }

        /**
         * Selection sets the selected state and a quarter-opaque background. deselect clears both.
         */
        public void select() {
            root.setSelected(true);
            root.setBackgroundColor(0x40ffc000);
        }

        public void deselect() {
            root.setSelected(false);
            root.setBackgroundColor(0x00000000);
        }
    }
}
