/*
 * Turns a channel list-load result into messages on the owning view's handler. A non-empty result
 * is sent as what 0, carrying the items, the load type and the count. An empty result on load type
 * 1 sends a what 7 tip text. An empty result on load type 0 posts a RefreshChannelTask that
 * reloads the initial list instead.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Message;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.policy.ListCallback;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.view.ContainerFactory;

import java.util.List;

class ChannelDataCallback implements ListCallback {
    final VideoPortalSingleView owner;
    final int loadType;

    ChannelDataCallback(VideoPortalSingleView owner, int loadType) {
        this.owner = owner;
        this.loadType = loadType;
    }

    @Override
    public void onResult(List items) {
        // Unsupported items are stripped first, so both the count and the emptiness check see only
        // the items that remain.
        ContainerFactory.removeUnsupported(items);

        int count = (items != null) ? items.size() : 0;

        if (items != null && items.size() > 0) {
            Message msg = owner.handler.obtainMessage();
            msg.what = 0;
            msg.obj = items;
            msg.arg1 = loadType;
            msg.arg2 = count;

            // deliver the result no earlier than one second after the request was made
            long delta = System.currentTimeMillis() - ((BaseTemplate) items.get(0)).requestTime;
            // The first item's request time stands for the whole batch; a request made 300 ms ago
            // waits another 700 ms, while one made 1500 ms ago is sent at once.
            if (delta < 1000L) {
                owner.handler.sendMessageDelayed(msg, 1000L - delta);
            } else {
                owner.handler.sendMessage(msg);
            }
        } else if (loadType == 1) {
            Message tip = owner.handler.obtainMessage();
            // Without a network the time-out text is used, otherwise the no-more text; the handler
            // shows it only if a what 1 timeout is still queued.
            if (!NetworkUtils2.isNetworkAvailable(owner.getContext())) {
                tip.obj = owner.getResources().getString(R.string.news_portal_title_bar_pop_text_time_out);
            } else {
                tip.obj = owner.getResources().getString(R.string.news_portal_title_bar_pop_text_no_more);
            }

            tip.what = 7;
            tip.arg1 = loadType;
            owner.handler.sendMessageDelayed(tip, 1000L);
        } else if (loadType == 0) {
            owner.handler.post(new RefreshChannelTask(this));
        }
    }
}
