/*
 * Holds the JSON key names and a few int constants that the parsers in this package share, so a
 * change here changes the key every parser looks up. The groups follow the response layout. First
 * come news item fields, then the ad_fmobi, adspace and creative tree with its banner, impression,
 * click, event, tracking and native entries. Last come the envelope keys (success, encrypt, data,
 * list, timestamp, state) and the channel, upgrade and news keys.
 */
package com.jaltelio.toutiao.net.parser;

public class ApiKeys {

    public static final String URL = "url";
    public static final String SOURCE = "source";
    public static final String CTIME = "ctime";
    public static final String PUB_TIME = "pubtime";
    public static final String IMGS = "imgs";
    public static final String IMG_COUNT = "imgcount";
    public static final String PROVIDER = "provider";
    //广告相关
    public static final String AD_FMOBI = "ad_fmobi";
    public static final String AD_SPACE = "adspace";

    public static final String AD_ID = "aid";
    public static final String AD_FORMAT = "adformat";

    public static final String CREATIVE = "creative";
    /**
     * Read both as a creative's type and as a native entry's id.
     */
    public static final String INDEX = "index";

    //CREATIVE --->BANNER
    public static final String BANNER = "banner";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String CREATIVE_URL = "creative_url";

    //CREATIVE --->REQ
    public static final String IMPRESSION = "impression";
    public static final String CLICK = "click";
    public static final String EVENT = "event";
    public static final String TRACKING = "tracking";
    public static final String TRACKING_KEY = "tracking_key";
    public static final String TRACKING_VALUE = "tracking_value";
    public static final String EVENT_KEY = "event_key";
    public static final String EVENT_VALUE = "event_value";

    //CREATIVE NATIVE
    public static final String AD_MARK = "admark";
    public static final int INT_ONE = 1;
    public static final String AD_NATIVE = "ad_native";
    public static final String ACTION_TYPE = "action_type";
    /**
     * Read both as a banner's type and as a native entry's title.
     */
    public static final String TYPE = "type";
    public static final String TEMPLATE_ID = "template_id";
    public static final String INDEX_VALUE = "index_value";
    public static final String REQUIRED_FIELD = "required_field";
    public static final String REQUIRED_VALUE = "required_value";

    public static final String CLICK_ID = "clickid";
    public static final String DST_LINK = "dstlink";
    public static final String CLICK_ID_PLACEHOLDER = "%%CLICKID%%";
    /**
     * AdJsonParser compares state with this value to detect a no-ad response.
     */
    public static final int INT_ZERO = 0;

    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";
    /**
     * The parsers decrypt data only when this field is exactly 1.
     */
    public static final String ENCRYPT = "encrypt";
    public static final String DATA = "data";
    public static final String LIST = "list";
    /**
     * Read from the inner data object, not from the outer envelope.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String STATE = "state";
    public static final String MD5 = "md5";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String VERSION = "version";
    public static final String SORT = "sort";
    public static final String IS_SELECT = "isselect";
    public static final String IS_TOP= "istop";
    public static final String IS_NEW = "isnew";
    public static final String VERSION_NAME = "versionname";
    public static final String VERSION_CODE = "versioncode";
    public static final String APK_URL = "apk_url";
    public static final String UPDATE_LOG = "update_log";
    public static final String APK_SIZE = "apk_size";
    /**
     * Used both for a news item's channel and for a creative's id.
     */
    public static final String CID = "cid";
    public static final String NEWS_TYPE = "ntype";
    public static final String NEWS_ID = "nid";
    public static final String TITLE = "title";
}
