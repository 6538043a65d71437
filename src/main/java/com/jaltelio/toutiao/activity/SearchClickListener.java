/*
 * Handles the search screen's buttons by view id: search, clear the input, and clear the history.
 */
package com.jaltelio.toutiao.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.db.SearchHistoryDao;
import com.jaltelio.toutiao.util.Statistics;

class SearchClickListener implements View.OnClickListener {
    
    final SearchNewsActivity activity;
    
    SearchClickListener(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_search:
                String searchContent = activity.searchInput.getText().toString();
                // An empty box is ignored, so neither a search nor the search_click event happens.
                if (!TextUtils.isEmpty(searchContent)) {
                    activity.doSearch(searchContent);
                    Statistics.onEvent("search_click");
                }
                break;
            case R.id.button_delete:
                // Clearing the input also hides loading and the delete button, and reloads
                // suggestions with a null keyword.
                activity.hideLoading();
                activity.searchInput.setText("");
                activity.deleteButton.setVisibility(View.GONE);
                activity.loadSuggestions(null);
        
                break;
            case R.id.button_clear_history:
                // History is cleared in memory and in the adapter first, then in SearchHistoryDao,
                // and a toast confirms it.
                activity.historyItems.clear();
                activity.historyAdapter.notifyDataSetChanged();
                SearchHistoryDao.getInstance(activity.context).clearHistory();
                Toast.makeText(activity.context, R.string.search_history_clear, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
