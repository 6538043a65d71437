/*
 * String constants shared by the request code: query keys, URL pieces, server base URLs and
 * endpoint paths.
 */
package com.jaltelio.toutiao.net.request;

public class RequestConstants {

    /**
     * setTitle stores the encrypted title under this key.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CID = "cid";
    public static final String KEY_CTIME= "ctime";

    public static final String KEY_PARAMS="params";
    public static final String KEY_AD = "ad";

    public static final String KEY_AD_TYPE="adtype";

    public static final String KEY_VERSION = "version";
    public static final String KEY_TS = "ts";
    public static final String KEY_IMPRESSION = "impression";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_USER_AGENT = "user-agent";



    /**
     * Separators RequestParams uses to join the query string and its key=value pairs.
     */
    public static final String PARAM_AND = "&";
    public static final String PARAM_QUESTION = "?";
    public static final String PARAM_EQUALS = "=";

    /**
     * When a file with this name exists in the root of external storage,
     * RequestParams.isTestServer returns true and the test base URL is chosen.
     */
    public static final String FLAG_FILE_PATH = "/news1234567890";

    /**
     * selectBaseUrl picks between these two unless the toutiao.server system property is set.
     */
    public static final String BASE_URL_PROD = "http://api.news.example";
    public static final String BASE_URL_TEST = "http://test.news.example:58080";

    public static final String PATH_APP_UP= "/newsapi/infoflow/appup";

    public static final String PATH_AD = "/newsapi/infoflow/fmobiad";
    //GET_CHANNEL_LIST
    public static final String PATH_CHANNEL_LIST = "/newsapi/infoflow/chlist";
    //GET_NEWS_LIST
    public static final String PATH_NEW_INFO = "/newsapi/infoflow/newinfo";
    //GET_OLD_NEWS_LIST
    public static final String PATH_PREVIOUS_INFO = "/newsapi/infoflow/previousinfo";
    //GET_NEWS_CONTENT
    public static final String PATH_BY_TITLE = "/newsapi/infoflow/getdatabytitle";


    public static final String KEY_CHANNEL = "ch";
    public static final String KEY_VER = "ver";
    public static final String KEY_APP = "app";
    public static final String KEY_NUM = "num";
    /**
     * Sent under KEY_NUM by putApiParams for the channel-list API.
     */
    public static final String VALUE_NUM_DEFAULT = "10";

    public static final String KEY_PKNAME = "pkname";
    public static final String KEY_APP_VER = "app_ver";
    public static final String KEY_APP_VER_CODE = "app_ver_code";
    public static final String KEY_CLIENT_TYPE = "clienttype";

    public static final String KEY_IMEI = "imei";
    public static final String KEY_MODEL = "model";

    public static final String KEY_OPERATORS = "operators";

    public static final String KEY_DENSITY = "density";
    /**
     * Key of the signature that appendSignature adds after all other query pairs.
     */
    public static final String KEY_SIG = "sig";
}
