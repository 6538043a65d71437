/*
 * Supplies the rows of the font-size list dialog: one radio-button row per option built by
 * SettingsHelper, with the row at selectedIndex checked. The selection starts from the stored font
 * size and is moved by setSelectedIndex, which ItemClickListener calls before asking the list to
 * redraw, so getView renders the latest choice.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.TagCount;

import java.util.List;

public class FontSizeAdapter extends RadioListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TagCount> options;
    private int selectedIndex;

    public FontSizeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.loadOptions();
        // Index form of the stored size; for example a stored 125 gives index 2, so the third row
        // starts checked.
        this.selectedIndex = SettingsHelper.getFontSizeIndex();
    }

    private void loadOptions() {
        this.options = SettingsHelper.buildFontSizeOptions(this.context);
    }

    @Override
    public int getCount() {
        return this.options.size();
    }

    @Override
    public Object getItem(int i) {
        return this.options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontSizeViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the row use the list's layout
            // parameters while the list itself adds the view.
            convertView = this.inflater.inflate(R.layout.view_radio_list_item, parent, false);
            holder = new FontSizeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.radio_list_item_title);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_list_item_radio_button);
            convertView.setTag(holder);
        } else {
            holder = (FontSizeViewHolder) convertView.getTag();
        }
        TagCount fontSize = options.get(position);
        holder.titleView.setText(fontSize.getLabel());
        // Only the row at selectedIndex is checked; every other row, including a recycled one that
        // was checked before, is unchecked here.
        holder.radioButton.setChecked(selectedIndex == position);
        this.applyItemBackground(convertView);
        this.applyItemTextColor(holder);
        return convertView;
    }

    @Override
    public void setSelectedIndex(int index) {
        // Does not redraw by itself; the caller calls notifyDataSetChanged afterwards.
        this.selectedIndex = index;
    }

    private void applyItemBackground(View view) {
        if (shouldSkipStyle()) {

        }
        view.setBackgroundResource(R.drawable.dialog_item);
    }

    private void applyItemTextColor(FontSizeViewHolder holder) {
        int text = getColor(R.color.dialog_title_color);
        if (shouldSkipStyle()) {

        }
        holder.titleView.setTextColor(text);
    }

    private int getColor(int res) {
        return this.context.getResources().getColor(res);
    }
}
