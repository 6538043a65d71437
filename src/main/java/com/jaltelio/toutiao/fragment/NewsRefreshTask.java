/*
 * Asks the server for news newer than the top item of NewsFragment's list. NewsTopResponseListener
 * handles new items, and the fragment's shared error listener handles failures.
 */
package com.jaltelio.toutiao.fragment;

import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;

class NewsRefreshTask implements Runnable {

    final NewsFragment fragment;

    NewsRefreshTask(NewsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The first item is the newest because new items are inserted at index 0; an empty list
        // keeps the previous lastRefreshTime.
        if (fragment.newsItems.size() != 0) {
            fragment.lastRefreshTime = fragment.newsItems.get(0).getCreateTime();
        }

        NetInterfaceManager.getInstance().requestNewData(fragment.lastRefreshTime, String.valueOf(fragment.channelId),
                new NewsTopResponseListener(this),
                fragment.errorListener);
    }
}
