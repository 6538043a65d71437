/*
 * Process-wide singleton that tracks whether a flying-comment list has been loaded, and requests
 * it from the wallet endpoint when it has not. ensureLoaded is the entry point: it reports true
 * only once loaded is set and cacheKey is non-empty, and otherwise starts a fetch and reports
 * false. The request is handed a FlyListCallback built around this instance. cacheKey, cachedCount
 * and loaded start empty, zero and false, and nothing in this class changes them.
 */
package com.bralefen.sdk.liveinteract.fly;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostJsonRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class FlyCommentManager {

    String cacheKey;
    int cachedCount;
    boolean loaded;
    private static FlyCommentManager instance = null;

    private FlyCommentManager() {
        cacheKey = "";
        cachedCount = 0;
        loaded = false;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static FlyCommentManager getInstance() {
        if (instance == null) {
            synchronized (FlyCommentManager.class) {
                if (instance == null) {
                    instance = new FlyCommentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call made before the state is loaded sends another request, because nothing here
     * records that one is already in flight.
     */
    public boolean ensureLoaded() {
        if (loaded && !TextUtils.isEmpty(cacheKey)) {
            return true;
        }

        fetchFlyList();
        return false;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getCachedCount() {
        return cachedCount;
    }

    public void refresh() {
        if (ensureLoaded()) {
        }
    }

    private void fetchFlyList() {
        // Nothing is requested unless the gift view UI flag is set, so ensureLoaded keeps
        // returning false while it is off.
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_GIFT_VIEW)) return;

        LogUtils.d("FlyCommentManager", "getFlyList");
        FlyListCallback listener = new FlyListCallback(this);
        Map<String, String> params = new HashMap<>();
        // f and token go in the URL query, while platform, start and length are added as secured
        // POST parameters, all as strings.
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        final String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.flyComment, params);
        LogUtils.d("FlyCommentManager", "getFlyList:url:", url);
        SecurityPostJsonRequest request = new SecurityPostJsonRequest(url, listener);
        request.addSecurityPostParameter("platform", 1 + "");
        request.addSecurityPostParameter("start", 0 + "");
        request.addSecurityPostParameter("length", 10 + "");
        HttpClient.addRequest(request);

    }
}
