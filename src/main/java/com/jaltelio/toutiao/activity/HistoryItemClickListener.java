/*
 * Handles a tap on a search-history row. It reaches SearchNewsActivity through SetAdapterTask and
 * LoadHistoryTask, puts the row's text in the search box with the cursor at its end, and runs the
 * search.
 */
package com.jaltelio.toutiao.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SetAdapterTask task;

    HistoryItemClickListener(SetAdapterTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = task.task.activity.historyItems.get(position).getContent();
        task.task.activity.searchInput.setText(keyword);
        task.task.activity.searchInput.setSelection(keyword.length());
        task.task.activity.doSearch(keyword);
    }
}
