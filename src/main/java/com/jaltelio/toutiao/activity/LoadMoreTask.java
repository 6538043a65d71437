/*
 * Requests the next search page for the current text in the search box. The cursor is the time of
 * the last loaded item, or 0 when the list is empty.
 */
package com.jaltelio.toutiao.activity;

import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;

class LoadMoreTask implements Runnable {
    
    final SearchNewsActivity activity;
    
    LoadMoreTask(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long cursor = 0;
        if (activity.newsItems.size() != 0) {
            NewsItem item = activity.newsItems.get(activity.newsItems.size() - 1);
            cursor = item.getTime();
        }
        NetInterfaceManager.getInstance().requestSearch(cursor, new LoadMoreResponseListener(this), activity.errorListener, activity.searchInput.getText().toString());
    }
}
