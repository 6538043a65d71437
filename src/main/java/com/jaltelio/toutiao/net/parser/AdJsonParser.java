/*
 * Parses ad-list responses. parseAdList checks success and state, reads the adspace array inside
 * the ad_fmobi object, and turns each element into an AdItem through parseAdItemJson. That method
 * reads the same creative tree as AdItemParser, plus an optional banner object. A zero state
 * stores an empty AdItem in AdCache instead of returning items. saveSplashTimestamp writes a
 * timestamp to AppSettings and shares no state with the parsing methods.
 */
package com.jaltelio.toutiao.net.parser;

import android.support.annotation.NonNull;

import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.Ad_native;
import com.jaltelio.toutiao.bean.adbean.Creative;
import com.jaltelio.toutiao.bean.adbean.Event;
import com.jaltelio.toutiao.bean.adbean.Tracking;
import com.jaltelio.toutiao.util.AdCache;
import com.jaltelio.toutiao.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonParser {

    private static AdJsonParser instance = new AdJsonParser();

    public static AdJsonParser getInstance() {
        return instance;
    }

    // Returns null when the response failed or no ad is served
    public List<AdItem> parseAdList(String content) throws JSONException {
        // Stays null unless success is true and state is nonzero; adItemList is returned only in
        // that branch.
        List<AdItem> result = null;
        JSONObject jsonObject = new JSONObject(content);
        List<AdItem> adItemList = new ArrayList<>();
        // optBoolean gives false when the key is missing or unparseable, so such a response counts
        // as failed without throwing.
        if (jsonObject.optBoolean(ApiKeys.SUCCESS)) {
            // A missing state reads as 0, same as an explicit 0, so it takes the no-ad branch.
            // Example: {"success":true,"state":1,"ad_fmobi":{"adspace":[a,b]}} gives two AdItems,
            // while state 1 without ad_fmobi gives an empty list, not null.
            int state = jsonObject.optInt("state");
            if (state != ApiKeys.INT_ZERO) {
                // If the response has a nonzero state but no ad_fmobi object, this is null and no
                // adspace array is read.
                JSONObject adJsonObj = jsonObject.optJSONObject(ApiKeys.AD_FMOBI);
                // getAdspaceArray takes a string, so the ad_fmobi object is serialized here and
                // parsed again there.
                JSONArray adSpaceJsonArr = adJsonObj != null ? getAdspaceArray(adJsonObj.toString()) : null;
                if (adSpaceJsonArr != null) {
                    for (int i = 0; i < adSpaceJsonArr.length(); i++) {
                        // optString returns an object element as its JSON text. An element that is
                        // not a JSON object makes parseAdItem throw, which aborts the whole list.
                        AdItem adItem = parseAdItem(adSpaceJsonArr.optString(i));
                        adItemList.add(adItem);
                    }
                }
                result = adItemList;
            } else {
                //无广告
                AdItem adItem = new AdItem();
                // Only this no-ad branch writes to AdCache; the branch that finds ads writes
                // nothing there.
                AdCache.getInstance().saveAd(adItem, "ad");
            }
        }
        return result;
    }

    /**
     * Protected so a subclass can change where the adspace array is found; gives null when the key
     * is missing or is not an array.
     */
    protected JSONArray getAdspaceArray(String content) throws JSONException {
        JSONObject mAdObj = new JSONObject(content);
        JSONArray adSpaceJsonArr = mAdObj.optJSONArray(ApiKeys.AD_SPACE);
        return adSpaceJsonArr;
    }

    public AdItem parseAdItem(String json) throws JSONException {
        return parseAdItemJson(json);
    }

    /**
     * Never returns null; throws JSONException when json is not a JSON object. Otherwise it reads
     * the same fields as AdItemParser.parseAdItem, plus the banner.
     */
    @NonNull
    public AdItem parseAdItemJson(String json) throws JSONException {
        JSONObject adArgsObj = new JSONObject(json);
        AdItem adItem = new AdItem();
        adItem.adspace.adId = adArgsObj.optString(ApiKeys.AD_ID);
        adItem.adspace.format = adArgsObj.optInt(ApiKeys.AD_FORMAT);
        final JSONArray creativeJsonArr = adArgsObj.optJSONArray(ApiKeys.CREATIVE);
        for (int s = 0; creativeJsonArr != null && s < creativeJsonArr.length(); s++) {
            //Creative
            Creative mCreative = new Creative();
            JSONObject creativeObj = creativeJsonArr.optJSONObject(s);
            mCreative.creativeId = creativeObj.optString(ApiKeys.CID);
            mCreative.type = creativeObj.optInt(ApiKeys.INDEX);

            // When the creative has no banner object, none of the banner fields are assigned here.
            JSONObject bannerObj = creativeObj.optJSONObject(ApiKeys.BANNER);
            if (bannerObj != null) {
                mCreative.banner.height = bannerObj.optInt(ApiKeys.HEIGHT);
                mCreative.banner.width = bannerObj.optInt(ApiKeys.WIDTH);
                mCreative.banner.type = bannerObj.optString(ApiKeys.TYPE);
                mCreative.banner.creativeUrl = bannerObj.optString(ApiKeys.CREATIVE_URL);
            }

            final JSONArray impressionsArr = creativeObj.optJSONArray(ApiKeys.IMPRESSION);
            if (impressionsArr != null) {
                for (int k = 0; k < impressionsArr.length(); k++) {
                    //Impression
                    mCreative.impressionUrls.add(impressionsArr.optString(k));
                }
            }
            final JSONArray clicksArr = creativeObj.optJSONArray(ApiKeys.CLICK);
            if (clicksArr != null) {
                for (int whichPartner = 0; whichPartner < clicksArr.length(); whichPartner++) {
                    //Click
                    mCreative.clickUrls.add(clicksArr.optString(whichPartner));
                }
            }
            JSONArray eventsArr = creativeObj.optJSONArray(ApiKeys.EVENT);
            if (eventsArr != null) {
                //Events
                for (int n = 0; n < eventsArr.length(); n++) {
                    Event event = new Event();
                    JSONObject jsonObject = eventsArr.optJSONObject(n);
                    event.eventType = jsonObject.optInt(ApiKeys.EVENT_KEY);
                    event.eventUrl = jsonObject.optString(ApiKeys.EVENT_VALUE);
                    mCreative.events.add(event);
                }
            }
            JSONArray trackingsArr = creativeObj.optJSONArray(ApiKeys.TRACKING);
            if (trackingsArr != null) {
                // Trackings
                for (int m = 0; m < trackingsArr.length(); m++) {
                    Tracking tracking = new Tracking();
                    JSONObject nativesObj = trackingsArr.optJSONObject(m);
                    tracking.trackingType = nativesObj.optInt(ApiKeys.TRACKING_KEY);
                    JSONArray trackingValuesArr = nativesObj.optJSONArray(ApiKeys.TRACKING_VALUE);
                    if (trackingValuesArr != null) {
                        for (int j = 0; j < trackingValuesArr.length(); j++) {
                            tracking.urls.add(trackingValuesArr.optString(j));
                        }
                    }
                    mCreative.trackings.add(tracking);
                }
            }
            mCreative.content = creativeObj.optString(ApiKeys.AD_MARK);
            JSONArray ad_nativeJsonArr = creativeObj.optJSONArray(ApiKeys.AD_NATIVE);
            if (ad_nativeJsonArr != null && ad_nativeJsonArr.length() > 0) {
                for (int i = 0; i < ad_nativeJsonArr.length(); i++) {
                    //Ad_nativeItem
                    JSONObject ad_nativeItem = ad_nativeJsonArr.optJSONObject(i);
                    Ad_native ad_nativeBean = new Ad_native();
                    ad_nativeBean.nativeId = ad_nativeItem.optInt(ApiKeys.INDEX);
                    ad_nativeBean.height = ad_nativeItem.optInt(ApiKeys.ACTION_TYPE);
                    ad_nativeBean.title = ad_nativeItem.optString(ApiKeys.TYPE);
                    ad_nativeBean.imageUrl = ad_nativeItem.optString(ApiKeys.TEMPLATE_ID);
                    ad_nativeBean.clickUrl = ad_nativeItem.optString(ApiKeys.INDEX_VALUE);
                    ad_nativeBean.width = ad_nativeItem.optInt(ApiKeys.REQUIRED_FIELD);
                    ad_nativeBean.description = ad_nativeItem.optString(ApiKeys.REQUIRED_VALUE);
                    mCreative.nativeAds.add(ad_nativeBean);
                }
            }
            adItem.adspace.creatives.add(mCreative);
        }
        return adItem;
    }

    /**
     * Writes under timestamp_splash_ad with setNoRecoveryLong; the caller supplies the value.
     */
    public void saveSplashTimestamp(long timestamp) {
        AppSettings.setNoRecoveryLong("timestamp_splash_ad", timestamp);
    }
}
