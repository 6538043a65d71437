/*
 * Supplies the rows of the image-loading list dialog: one radio-button row per option from
 * SettingsHelper.buildMobileImageOptions, showing each option's name, with the row at
 * selectedIndex checked. The starting selection is the stored mobile image setting, used directly
 * as a row position. ItemClickListener moves it through setSelectedIndex followed by a redraw.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NamedCount;

import java.util.List;

public class MobileImageAdapter extends RadioListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NamedCount> options;
    private int selectedIndex;

    public MobileImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.options = SettingsHelper.buildMobileImageOptions(this.context);
        // The stored value is taken as a position in the option list; for example a stored 1
        // checks the second row, and the options' count values play no part in the selection.
        this.selectedIndex = SettingsHelper.getMobileImageSetting();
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
        MobileImageViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the list adds the row itself and
            // the row gets the list's layout parameters.
            convertView = this.inflater.inflate(R.layout.view_radio_list_item, parent, false);
            holder = new MobileImageViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.radio_list_item_title);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_list_item_radio_button);
            convertView.setTag(holder);
        } else {
            holder = (MobileImageViewHolder) convertView.getTag();
        }
        NamedCount pickerMode = options.get(position);
        holder.titleView.setText(pickerMode.getName());
        // Re-evaluated on every bind so a recycled row loses a stale check mark.
        holder.radioButton.setChecked(selectedIndex == position);
        this.applyItemBackground(convertView);
        this.applyItemTextColor(holder);
        return convertView;
    }

    @Override
    public void setSelectedIndex(int index) {
        // Only records the index; the caller redraws with notifyDataSetChanged.
        this.selectedIndex = index;
    }

    private void applyItemBackground(View view) {
        if (shouldSkipStyle()) {

        }
        view.setBackgroundResource(R.drawable.dialog_item);
    }

    private void applyItemTextColor(MobileImageViewHolder holder) {
        int text = getColor(R.color.dialog_title_color);
        if (shouldSkipStyle()) {

        }
        holder.titleView.setTextColor(text);
    }

    private int getColor(int res) {
        return this.context.getResources().getColor(res);
    }

}
