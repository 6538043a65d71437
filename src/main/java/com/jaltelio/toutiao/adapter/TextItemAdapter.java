/*
 * Feeds a list of TimedEntry objects into an Android list view, one row per entry showing the
 * entry's content text. Rows are inflated once and then recycled, with an ItemViewHolder stored as
 * the row's tag so later binds skip the view lookup.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.TimedEntry;

import java.util.List;

public class TextItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TimedEntry> items;

    public TextItemAdapter(Context context, List<TimedEntry> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows and never reaches the
        // items.get calls below.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled row already carries its holder in the tag; only a fresh row needs inflating
        // and the title lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_date_item_entry, null);
            holder = new ItemViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.date_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position).getContent());
        return convertView;
    }

}
