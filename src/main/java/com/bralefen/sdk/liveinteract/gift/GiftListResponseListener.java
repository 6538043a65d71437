/*
 * Handles the gift-list HTTP reply for one fetch. It carries the manager and the caller's
 * callback, caches the raw JSON and calls onGiftsUpdated with isNewData true when the reply
 * parses. A parse failure or an HTTP error becomes onFailure.
 */
package com.bralefen.sdk.liveinteract.gift;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.imchat.push.bean.GiftBean;

import java.util.List;

class GiftListResponseListener implements HttpListener {

    final GiftListManager manager;

    final GiftListCallback callback;

    GiftListResponseListener(GiftListManager manager, GiftListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object result) {
        handleResponse((String) result);
    }

    public void handleResponse(String result) {
        // An empty reply reaches neither callback method and leaves the cache as it was.
        if (!TextUtils.isEmpty(result)) {
            List<GiftBean> gifts = manager.parseGiftList(result);
            if (gifts == null) {
                onFailure(null);
            } else {
                manager.saveCachedGifts(result);
                if (callback != null) {
                    callback.onGiftsUpdated(gifts, true);
                }
            }
        }
    }
    
    @Override
    public void onFailure(HttpError error) {
        if (callback != null) {
            callback.onFailure();
        }
    }

}
