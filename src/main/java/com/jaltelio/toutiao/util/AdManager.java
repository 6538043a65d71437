/*
 * Reads fields from an ad description (AdItem) and reports the ad's impressions and clicks. The
 * getters that read creatives look only at the first creative, and at the first event or URL where
 * there is a list. Each such path is guarded by a private has... check, so missing pieces give a
 * default (EMPTY, null or -1) instead of an exception. The reporting methods send raw requests
 * through NetInterfaceManager and log statistics events labelled by ad type. The singleton's
 * Handler sends a second impression URL after a short delay.
 */
package com.jaltelio.toutiao.util;

import android.os.Handler;

import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.Ad_native;
import com.jaltelio.toutiao.bean.adbean.Tracking;
import com.jaltelio.toutiao.net.NetInterfaceManager;

import java.util.List;

public class AdManager {
    /** 广告参数中的单变量标记 */
    /** 单变量参数间的分隔符 */
    public final static String PARAM_SEPARATOR = "&";
    /** 点击事件行为类型单变量 */
    public final static String ACTTYPE_PARAM = "acttype=";
    /** 点击事件行为类型单变量的值 */
    public final static String ACTTYPE_PARAM_VALUE = "acttype=1";

    /** 原生广告字段 */
    public static final String KEY_TITLE = "title";
    /**
     * KEY_TITLE, KEY_DESCRIPTION and KEY_IMAGE are compared with each native entry's clickUrl, and
     * the matching entry's description is returned.
     */
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_IMAGE = "image";
    /**
     * Returned by the native-field and tracking getters when nothing matches, so callers get an
     * empty string rather than null from those.
     */
    public static final String EMPTY = "";

    private static AdManager instance;
    /**
     * Bound to the Looper of the thread that first calls getInstance(), so that thread must have a
     * Looper or construction throws.
     */
    private Handler handler = new Handler();

    private AdManager() {}

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }


    /**
     * 获取点击的行为类型
     * @param adItem
     * @return
     */
    public String buildActtypeParams(AdItem adItem) {
        // Rebuilds the first event's eventUrl, replacing each '&'-separated item that contains
        // 'acttype=' with 'acttype=1' and keeping order and separators. For example,
        // 'a=2&acttype=0&b=3' becomes 'a=2&acttype=1&b=3'. Without a usable eventUrl the result is
        // an empty string.
        StringBuilder result = new StringBuilder();
        if (hasClickParams(adItem)) {
            String originParams = adItem.adspace.creatives.get(0).events.get(0).eventUrl;
            // String.split drops trailing empty items, so a trailing '&' in the source is not
            // reproduced in the result.
            String[] items = originParams.split(PARAM_SEPARATOR);
            for (int i = 0; i < items.length; i++) {
                // The test is contains, not startsWith, so an item such as 'xacttype=5' is also
                // replaced as a whole.
                if (items[i].contains(ACTTYPE_PARAM)) {
                    // 构造点击的行为类型
                    result.append(ACTTYPE_PARAM_VALUE);
                } else {
                    result.append(items[i]);
                }
                if (i < items.length - 1) {
                    result.append(PARAM_SEPARATOR);
                }
            }
        }
        return result.toString();
    }

    /**
     * Makes the same checks as hasClickInfo and also requires a non-null eventUrl, because split
     * would throw on null.
     */
    private boolean hasClickParams(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).events == null
                || adItem.adspace.creatives.get(0).events.size() < 1
                || adItem.adspace.creatives.get(0).events.get(0).eventUrl == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取广告点击动作的类型，没有时返回-1
     */
    public int getClickActionType(AdItem adItem) {
        // Returns the eventType of the first event of the first creative, or -1 when any link in
        // that chain is null or empty.
        if (hasClickInfo(adItem)) {
            return adItem.adspace.creatives.get(0).events.get(0).eventType;
        }
        return -1;
    }

    /**
     * 广告数据里没有评论数，详情页按 0 条显示
     */
    public int getAdCommentCount(AdItem adItem) {
        return 0;
    }

    public String getClickUrl(AdItem adItem) {
        // Checks only that an event exists, so this can return a null eventUrl as well as null for
        // a missing chain.
        if (hasClickInfo(adItem)) {
            return adItem.adspace.creatives.get(0).events.get(0).eventUrl;
        }
        return null;
    }

    private boolean hasClickInfo(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).events == null
                || adItem.adspace.creatives.get(0).events.size() < 1) {
            return false;
        }
        return true;
    }

    // 以下是获取原生广告内容的方法
    public String getTitle(AdItem adItem) {
        // Scans the first creative's nativeAds in order and returns the description of the first
        // entry whose clickUrl is 'title'. Later duplicates are ignored, and EMPTY is returned
        // when no entry matches.
        if (hasNativeFields(adItem)) {
            for (Ad_native an : adItem.adspace.creatives.get(0).nativeAds) {
                if (KEY_TITLE.equals(an.clickUrl)) {
                    return an.description;
                }
            }

        }
        return EMPTY;
    }

    public String getDescription(AdItem adItem) {
        if (hasNativeFields(adItem)) {
            for (Ad_native an : adItem.adspace.creatives.get(0).nativeAds) {
                if (KEY_DESCRIPTION.equals(an.clickUrl)) {
                    return an.description;
                }
            }

        }
        return EMPTY;
    }

    public String getImage(AdItem adItem) {
        // Same lookup as getTitle with the 'image' key; the value returned is again the entry's
        // description field.
        if (hasNativeFields(adItem)) {
            for (Ad_native an : adItem.adspace.creatives.get(0).nativeAds) {
                if (KEY_IMAGE.equals(an.clickUrl)) {
                    return an.description;
                }
            }

        }
        return EMPTY;
    }

    private boolean hasNativeFields(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).nativeAds == null) {
            return false;
        }
        return true;
    }

    /** 以下方法是关于广告中追踪链接的 */

    public String getImpressionUrl(AdItem adItem, String clickId) {
        // Uses the first tracking entry whose trackingType is 1 and replaces every '%%CLICKID%%'
        // in its first URL with clickId, so '...?id=%%CLICKID%%' with 'abc' gives '...?id=abc'.
        // The methods below do the same for types 2 and 3. clickId must be non-null and urls
        // non-empty, or this throws.
        List<Tracking> trackings = getTrackingList(adItem);
        if (trackings != null) {
            for (Tracking tracking : trackings) {
                if (tracking.trackingType == 1) {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    public String getClickTrackingUrl(AdItem adItem, String clickId) {
        List<Tracking> trackings = getTrackingList(adItem);
        if (trackings != null) {
            for (Tracking tracking : trackings) {
                if (tracking.trackingType == 2) {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    public String getDownloadFinishUrl(AdItem adItem, String clickId) {
        List<Tracking> trackings = getTrackingList(adItem);
        if (trackings != null) {
            for (Tracking tracking : trackings) {
                if (tracking.trackingType == 3) {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    public List<Tracking> getTrackingList(AdItem adItem) {
        if (hasTrackingList(adItem)) {
            return adItem.adspace.creatives.get(0).trackings;
        }
        return null;
    }

    private boolean hasTrackingList(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).trackings == null) {
            return false;
        }
        return true;
    }

    public List<String> getImpressionUrls(AdItem adItem) {
        if (hasImpressionUrls(adItem)) {
            return adItem.adspace.creatives.get(0).impressionUrls;
        }
        return null;
    }

    /**
     * The first clickUrls entry; reportClick requests it as the click report. Null when the list
     * is missing or empty.
     */
    public String getLandingUrl(AdItem adItem) {
        if (hasLandingUrls(adItem)) {
            return adItem.adspace.creatives.get(0).clickUrls.get(0);
        }
        return null;
    }

    private boolean hasImpressionUrls(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).impressionUrls == null) {
            return false;
        }
        return true;
    }

    private boolean hasLandingUrls(AdItem adItem) {
        if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
                || adItem.adspace.creatives.size() < 1 || adItem.adspace.creatives.get(0).clickUrls == null
                || adItem.adspace.creatives.get(0).clickUrls.size() < 1) {
            return false;
        }
        return true;
    }

    /**
     * 上报展示：第一条链接未上报过时立即请求并记入列表，已上报过则直接返回；第二条链接延迟请求
     */
    public void reportImpression(AdItem adItem, List<String> impressionReportedList) {
        List<String> impressionUrlList = getImpressionUrls(adItem);
        if (impressionUrlList != null && impressionUrlList.size() >= 1) {
            String impressionUrl = impressionUrlList.get(0);
            // A match here returns from the whole method before anything is sent, so a repeat call
            // also skips the delayed second URL. With a null list nothing is remembered, and every
            // call reports again.
            if (impressionReportedList != null && impressionReportedList.size() > 0) {
                for (String url : impressionReportedList) {
                    if (impressionUrl.equals(url)) {
                        return;
                    }
                }
            }
            if (impressionUrl != null) {
                if (impressionReportedList != null && !impressionReportedList.contains
                        (impressionUrl)) {
                    // The caller's list is changed in place. Passing the same list on later calls
                    // is what makes those calls return early.
                    impressionReportedList.add(impressionUrl);
                }
                NetInterfaceManager.getInstance().requestRaw(impressionUrl);
                // The show statistic is logged only together with the first URL, never for the
                // delayed one.
                reportShowEvent(adItem);
            }
        }

        if (impressionUrlList != null && impressionUrlList.size() >= 2) {
            String impressionUrl_2 = impressionUrlList.get(1);
            if (impressionUrl_2 != null) {
                // Sent 100 ms later on the handler's thread through DelayedUrlReporter. This URL
                // is not added to impressionReportedList and has no deduplication of its own.
                handler.postDelayed(new DelayedUrlReporter(this, impressionUrl_2), 100);
            }
        }
    }

    private void reportShowEvent(AdItem adItem) {
        // Only ad types 3 (splash) and 5 (native) from StatEvents are logged. Any other type,
        // including -1 from getAdType, falls to default and logs nothing.
        switch (getAdType(adItem)) {
            case StatEvents.AD_TYPE_SPLASH:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_SHOW, StatEvents.SPLASH);
                break;
            case StatEvents.AD_TYPE_NATIVE:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_SHOW, StatEvents.NATIVE);
                break;
            default:
                break;
        }
    }

    private int getAdType(AdItem adItem) {
        // -1 matches no StatEvents ad type, so every report switch treats it as unknown.
        if (adItem == null || adItem.adspace == null) {
            return -1;
        }
        return adItem.adspace.adType;
    }

    public void reportClick(AdItem adItem) {
        // There is no deduplication, so each call requests the landing URL again and logs another
        // click; reportClickEvent uses the same type switch as reportShowEvent.
        String clickUrl = getLandingUrl(adItem);
        NetInterfaceManager.getInstance().requestRaw(clickUrl);
        reportClickEvent(adItem);
    }

    private void reportClickEvent(AdItem adItem) {
        switch (getInstance().getAdType(adItem)) {
            case StatEvents.AD_TYPE_SPLASH:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_CLICK, StatEvents.SPLASH);
                break;
            case StatEvents.AD_TYPE_NATIVE:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_CLICK, StatEvents.NATIVE);
                break;
            default:
                break;
        }
    }

    public void reportDownload(AdItem adItem, String type) {
        // type is appended to the label. For example, a native ad with DOWNLOAD_START_SUFFIX logs
        // 'native_download_start' under gdt_ad_download.
        switch (getInstance().getAdType(adItem)) {
            case StatEvents.AD_TYPE_SPLASH:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_DOWNLOAD, StatEvents.SPLASH + type);
                break;
            case StatEvents.AD_TYPE_NATIVE:
                Statistics.logLabeledEvent(StatEvents.GDT_AD_DOWNLOAD, StatEvents.NATIVE + type);
                break;
            default:
                break;
        }
    }
}
