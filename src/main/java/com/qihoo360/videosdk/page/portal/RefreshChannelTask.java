/*
 * Reloads the initial list for the owner's scene, subscene and channel id on the handler's thread.
 * Only a non-empty result changes anything: it replaces the adapter's items, shows the list and
 * hides the loading view.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.page.sync.ChannelDataLoader;

import java.util.List;

class RefreshChannelTask implements Runnable {
    final ChannelDataCallback callback;

    RefreshChannelTask(ChannelDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        List list = ChannelDataLoader.loadInitial(
                callback.owner.channel.scene,
                callback.owner.channel.subscene,
                callback.owner.getChannelUniqueid()
        );

        if (list != null && list.size() > 0) {
            // The pending what 1 timeout is cleared so that its handling does not run after real
            // data is already on screen.
            if (callback.owner.handler.hasMessages(1)) {
                callback.owner.handler.removeMessages(1);
            }

            callback.owner.adapter.setItems(list);
            callback.owner.adapter.notifyDataSetChanged();
            callback.owner.listView.setVisibility(View.VISIBLE);

            callback.owner.loadingView.stopAnimation();
            callback.owner.loadingView.setVisibility(View.GONE);
        }
    }
}
