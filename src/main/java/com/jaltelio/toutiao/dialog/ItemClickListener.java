/*
 * Reacts to a tap on a ListDialog row: notifies the optional item listener, moves the adapter's
 * check mark and redraws, and records the position for the confirm button to report.
 */
package com.jaltelio.toutiao.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ItemClickListener(ListDialog listDialog) {
        dialog = listDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.itemSelectListener != null) {
            dialog.itemSelectListener.onItemSelected(parent, view, position, id);
        }
        dialog.adapter.setSelectedIndex(position);
        dialog.adapter.notifyDataSetChanged();
        dialog.selectedIndex = position;
    }
}
