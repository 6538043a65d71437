/*
 * Loads the gift list in two steps. The JSON string kept in preferences is parsed and handed to
 * the callback at once, then a secured POST asks the server for the list. GiftListResponseListener
 * parses the reply with parseGiftList and, on success, stores the raw JSON through
 * saveCachedGifts, so the next fetch starts from it. The class is a lazily created singleton, and
 * cache reads and writes synchronize on it.
 */
package com.bralefen.sdk.liveinteract.gift;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostStringRequest;
import com.bralefen.sdk.hjbase.network.parser.BeanParser;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.bean.GiftListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftListManager {
	
	public static GiftListManager instance = null;
	private static String cacheKey = "p_k_g_l";
	
	private GiftListManager() {
		
	}
	
	public static GiftListManager getInstance() {
		if (instance == null) {
			synchronized (GiftListManager.class) {
				if (instance == null) {
					instance = new GiftListManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * The cached list goes out before the request is queued, and it is null when nothing is cached
	 * or the cache does not parse.
	 */
	public void fetchGiftList(GiftListCallback callback) {
		List<GiftBean> cachedGifts = parseGiftList(getCachedGifts());
		if (callback != null) {
			callback.onGiftsLoaded(cachedGifts);
		}
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("f", AppConstants.ES_FROM);
		String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.getGiftList, params);
		SecurityPostStringRequest request = new SecurityPostStringRequest(url, new GiftListResponseListener(this, callback));
		request.addSecurityPostParameter("platform", "1");
		request.addSecurityPostParameter("start", "0");
		// Integer.MAX_VALUE is sent as the string "2147483647", together with start 0.
		request.addSecurityPostParameter("length", Integer.MAX_VALUE + "");
		request.addSecurityPostParameter("version", "1");
		HttpClient.addRequest(request);
	}
	
	/**
	 * Returns null for empty text, for a parse that yields no bean, or for a nonzero errno. When
	 * errno is 0 but gift_list is missing or empty, it returns an empty list instead; callers
	 * treat null as failure.
	 */
	List<GiftBean> parseGiftList(String json) {
		List<GiftBean> gifts = null;
		if (!TextUtils.isEmpty(json)) {
			BeanParser<GiftListBean> parser = new BeanParser<GiftListBean>();
			GiftListBean data = parser.parse(json, GiftListBean.class);
			if (data != null && data.errno == 0) {
				gifts = null;
				if (data.gift_list != null && data.gift_list.size() > 0) {
					gifts = data.gift_list;
				}
				
				if (gifts == null) {
					gifts = new ArrayList<GiftBean>();
				}
			}
		}
		return gifts;
	}
	
	private synchronized String getCachedGifts() {
		return PreferenceManager.getString(cacheKey);
	}
	
	final synchronized void saveCachedGifts(String json) {
		PreferenceManager.setString(cacheKey, json);
	}
	
}
