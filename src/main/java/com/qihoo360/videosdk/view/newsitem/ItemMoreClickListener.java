/*
 * Opens the popup for an item's more button, handing it a dislike callback that reads this
 * listener's item and context.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.content.Context;
import android.view.View;

import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.view.BaseTemplateView;

final class ItemMoreClickListener implements View.OnClickListener {

    final NewsTemplate item;

    final Context context;

    final BaseTemplateView listener;

    ItemMoreClickListener(NewsTemplate item, Context context, BaseTemplateView listener) {
        this.item = item;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ListCallback callback = new DislikeCallback(this);
        // Unlocked items get the ignore popup with the item; locked ones get the simpler popup
        // without it.
        if (!item.isLocked) {
            PopupHelper.showIgnorePopup(context, listener, v, item, callback);
        } else {
            PopupHelper.showSimplePopup(context, listener, v, callback);
        }
    }
}
