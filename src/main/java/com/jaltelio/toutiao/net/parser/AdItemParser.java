/*
 * Turns the JSON of one ad space into an AdItem: the ad id, the format, and one Creative for each
 * element of the creative array. Each Creative gets impression and click URLs, events, trackings,
 * an ad mark and native entries. Every field is read with opt* calls, so a missing key gives an
 * empty string or 0 instead of an exception. NewsJsonParser uses this to read ads embedded in news
 * lists.
 */
package com.jaltelio.toutiao.net.parser;

import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.Ad_native;
import com.jaltelio.toutiao.bean.adbean.Creative;
import com.jaltelio.toutiao.bean.adbean.Event;
import com.jaltelio.toutiao.bean.adbean.Tracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdItemParser {

    /**
     * Filled lazily by getInstance on its first call.
     */
    public static AdItemParser instance;

    private AdItemParser() {
    }

    public static AdItemParser getInstance() {
        if (instance == null) {
            instance = new AdItemParser();
        }

        return instance;
    }

    /**
     * A missing creative array gives an AdItem without creatives; missing inner arrays are skipped.
     */
    public AdItem parseAdItem(String json) throws JSONException {
        JSONObject adArgsObj = new JSONObject(json);
        AdItem adItem = new AdItem();
        adItem.adspace.adId = adArgsObj.optString(ApiKeys.AD_ID);
        adItem.adspace.format = adArgsObj.optInt(ApiKeys.AD_FORMAT);
        final JSONArray creativeJsonArr = adArgsObj.optJSONArray(ApiKeys.CREATIVE);
        // Example: a creative {"cid":"c1","index":2,"click":["u1","u2"]} yields creativeId "c1",
        // type 2 and clickUrls [u1, u2], with the other lists empty and content "".
        for (int s = 0; creativeJsonArr != null && s < creativeJsonArr.length(); s++) {
            //Creative
            Creative mCreative = new Creative();
            JSONObject creativeObj = creativeJsonArr.optJSONObject(s);
            mCreative.creativeId = creativeObj.optString(ApiKeys.CID);
            // The creative type comes from the index key, not from a key named type.
            mCreative.type = creativeObj.optInt(ApiKeys.INDEX);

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
                    // A tracking entry without a tracking_value array is still added, with its
                    // type set and an empty URL list.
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
                    // Each bean field takes its value from the key named on its line, not from a
                    // key of the same name; keep these pairs in step with the server format when
                    // editing.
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
            // The creative is added even when all of its inner arrays were absent.
            adItem.adspace.creatives.add(mCreative);
        }
        return adItem;
    }

}
