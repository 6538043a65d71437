/*
 * Turns the item list from a portal page request into handler messages for that page. Unsupported
 * templates are dropped first. A non-empty list goes out as message 0 with the list, page index
 * and count, held back so it arrives no earlier than one second after the request. An empty list
 * becomes a delayed message 7 with a timeout or no-more text for index 1, a cached-data fallback
 * for index 0, and nothing for other indexes.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Message;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.policy.ResultCallback;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.view.ContainerFactory;

import java.util.List;

class PortalDataCallback implements ResultCallback {
    final PortalChannelView page;
    final int pageIndex;

    PortalDataCallback(PortalChannelView page, int pageIndex) {
        this.page = page;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(List result) {
        ContainerFactory.removeUnsupported(result);
        int count = result != null ? result.size() : 0;
        if (result != null && result.size() > 0) {
            Message message = page.handler.obtainMessage();
            message.what = 0;
            message.obj = result;
            message.arg1 = pageIndex;
            message.arg2 = count;
            // deliver no sooner than one second after the request was made
            long mills = System.currentTimeMillis() - ((BaseTemplate) result.get(0)).requestTime;
            // Example: if the first item's requestTime was 400 ms ago, the message waits another
            // 600 ms; at 1500 ms it is sent at once.
            if (mills < 1000) {
                page.handler.sendMessageDelayed(message, 1000 - mills);
            } else {
                page.handler.sendMessage(message);
            }
        } else if (pageIndex == 1) {
            Message message = page.handler.obtainMessage();
            if (!NetworkUtils2.isConnected(page.getContext())) {
                message.obj = page.getResources().getString(R.string.news_portal_title_bar_pop_text_time_out);
            } else {
                message.obj = page.getResources().getString(R.string.news_portal_title_bar_pop_text_no_more);
            }
            message.what = 7;
            message.arg1 = pageIndex;
            page.handler.sendMessageDelayed(message, 1000);
        } else if (pageIndex == 0) {
            page.handler.post(new CacheLoadRunnable(this));
        }
    }
}
