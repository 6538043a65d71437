/*
 * Queries stored search history matching the keyword and wraps the results in a TextItemAdapter.
 * It then posts SetAdapterTask to the activity's handler, so the adapter is attached to the list
 * in a later handler run.
 */
package com.jaltelio.toutiao.activity;

import com.jaltelio.toutiao.adapter.TextItemAdapter;
import com.jaltelio.toutiao.db.SearchHistoryDao;

class LoadHistoryTask implements Runnable {
    
    final SearchNewsActivity activity;
    final String keyword;
    
    LoadHistoryTask(SearchNewsActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        activity.historyItems = SearchHistoryDao.getInstance(activity.context).queryWhere(keyword);
        activity.historyAdapter = new TextItemAdapter(activity.context, activity.historyItems);
        activity.handler.postDelayed(new SetAdapterTask(this), 0);
    }
}
