/*
 * Collects the query and form parameters for one server API call and builds its URL. Each put
 * method encrypts its value with AesBase64Util into the params map and skips empty values.
 * buildUrl then joins the base URL, the API path and those pairs, appending a signature computed
 * over the joined pairs. Form parameters go into a separate, unencrypted map that request classes
 * return from getParams as the POST body.
 */
package com.jaltelio.toutiao.net.request;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jaltelio.toutiao.net.ServerApi;
import com.jaltelio.toutiao.util.ChannelUtil;
import com.jaltelio.toutiao.util.AesBase64Util;
import com.jaltelio.toutiao.device.DeviceInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class RequestParams {

    private static final String TAG = "RequestParams";

    private ServerApi serverApi;

    /**
     * Query values, each already encrypted; a repeated key overwrites the earlier value.
     */
    private HashMap<String, String> params;

    /**
     * Form fields stored exactly as given, without encryption.
     */
    private HashMap<String,String> formParams;

    private static final String CLIENT_TYPE_DEFAULT = "0";

    private String prefix = "";

    public RequestParams(ServerApi serverApi) {
        this.serverApi = serverApi;
        params = new HashMap<String, String>();
        formParams = new HashMap<String,String>();
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            String encodeString = AesBase64Util.encrypt(title);
            params.put(RequestConstants.KEY_TITLE, encodeString);
        }
    }

    //use default enCode
    public void putParam(String key,String content){
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)){
            String encodeString = AesBase64Util.encrypt(content);
            params.put(key, encodeString);
        }
    }

    private String getParam(String key){
        return params.get(key);
    }
    public RequestParams(ServerApi serverApi, String title) {
        this.serverApi = serverApi;
        params = new HashMap<String, String>();
        formParams = new HashMap<String,String>();
        setTitle(title);
    }

    public void putChannel(Context context) {

        String channelName = ChannelUtil.getChannel(context);
        if (!TextUtils.isEmpty(channelName)) {
            String encodeString = AesBase64Util.encrypt(channelName);
            params.put(RequestConstants.KEY_CHANNEL, encodeString);
        }
    }

    public void putImei(Context context) {
        String imei = DeviceInfo.getDeviceIdFromContext(context);
        if (!TextUtils.isEmpty(imei)) {
            String encodeString = AesBase64Util.encrypt(imei);
            params.put(RequestConstants.KEY_IMEI, encodeString);
        }
    }

    public void putAppVersion() {
        String ver = DeviceInfo.getVersionName();
        if(!TextUtils.isEmpty(ver)){
            String encodeString = AesBase64Util.encrypt(ver);
            params.put(RequestConstants.KEY_APP_VER, encodeString);
        }
    }

    public void putPackageName(Context context){
        String packageName = context.getPackageName();
        if(!TextUtils.isEmpty(packageName)){
            String encodeString = AesBase64Util.encrypt(packageName);
            params.put(RequestConstants.KEY_PKNAME, encodeString);
        }
    }
    /**
     * Integer.toString never yields an empty string, so the version code is always added.
     */
    public void putAppVersionCode() {
        String ver = Integer.toString(DeviceInfo.getVersionCode());
        if(!TextUtils.isEmpty(ver)){
            String encodeString = AesBase64Util.encrypt(ver);
            params.put(RequestConstants.KEY_APP_VER_CODE, encodeString);
        }
    }

    public void putModel() {
        String model = DeviceInfo.getDeviceModel();
        if(!TextUtils.isEmpty(model)){
            String encodeString = AesBase64Util.encrypt(model);
            params.put(RequestConstants.KEY_MODEL, encodeString);
        }
    }

    public void putClientType() {
        String encodeString = AesBase64Util.encrypt(CLIENT_TYPE_DEFAULT);
        params.put(RequestConstants.KEY_CLIENT_TYPE, encodeString);
    }

    /**
     * Only CHANNELLIST and APPUP add parameters; other APIs add nothing.
     */
    public void putApiParams(ServerApi api){
        if(api == ServerApi.CHANNELLIST){
            putParam(RequestConstants.KEY_NUM, RequestConstants.VALUE_NUM_DEFAULT);
        }else if(api == ServerApi.APPUP){
            putAppVersion();
            putAppVersionCode();
        }
    }

    /**
     * Example: base B, path /p and params {ch: X} give B/p?ch=X&sig=S, where S encrypts the text
     * ch=X. Values are appended without URL encoding, and every space in the result is removed.
     */
    public String buildUrl() {
        StringBuffer sb = new StringBuffer();
        String baseUrl = getBaseUrl();
        String path = getApiPath();
        sb.append(baseUrl);
        sb.append(path);
        sb.append(buildQuery());
        return sb.toString().replace(" ","");
    }

    public String getBaseUrl() {
        return selectBaseUrl(isTestServer());
    }

    /**
     * Checks external storage for the flag file on every call, so creating or deleting it switches
     * servers without a restart.
     */
    public static boolean isTestServer() {
        String url = Environment.getExternalStorageDirectory().getAbsolutePath() + RequestConstants.FLAG_FILE_PATH;
        File f = new File(url);
        return f.exists();
    }

    private String selectBaseUrl(boolean isTestServer) {
        // The toutiao.server system property, when set, overrides both built-in base URLs.
        return System.getProperty("toutiao.server", isTestServer ? RequestConstants.BASE_URL_TEST : RequestConstants.BASE_URL_PROD);
    }

    private String getApiPath() {
        return serverApi.getPath();
    }

    private String buildQuery() {
        String queryString = buildQueryString();
        StringBuffer sb = null;
        // With no parameters the query is empty and no ? is appended.
        if (!TextUtils.isEmpty(queryString)) {
            sb = new StringBuffer();
            sb.append(RequestConstants.PARAM_QUESTION);
            sb.append(queryString);
        }
        return sb==null ? "" : sb.toString();
    }

    private String buildQueryString() {
        String result = null;
        String key = "";
        String value = "";
        if (!params.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            // HashMap order is unspecified, so the pairs, and therefore the signed text, follow
            // the map's internal order rather than insertion order.
            for (Iterator<String> iterator = params.keySet().iterator(); iterator.hasNext();) {
                key = iterator.next();
                value = getParam(key);
                String pair = formatParam(key, value);
                if (!TextUtils.isEmpty(pair)) {
                    sb.append(pair).append(RequestConstants.PARAM_AND);
                }
            }
            // Removes the trailing & left after the last pair.
            sb.deleteCharAt(sb.length() - 1);

            //get signature
            appendSignature(sb);

            result = sb.toString();
        }
        return result;
    }

    /**
     * Returns an empty string when either key or value is empty, and buildQueryString skips such
     * pairs.
     */
    private String formatParam(String key, String value) {
        StringBuffer sb = new StringBuffer();
        String result = "";
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            result = sb.append(key).append(RequestConstants.PARAM_EQUALS).append(value).toString();
        }
        return result;
    }

    /**
     * Only the key must be non-empty; a null or empty value is still stored.
     */
    public void putFormParam(String key,String value){
        if(!TextUtils.isEmpty(key)){
            formParams.put(key,value);
        }
    }

    /**
     * Returns the live map, so later putFormParam calls change what getParams returns.
     */
    public HashMap<String,String> getFormParams(){
        return formParams;
    }

    private void appendSignature(StringBuffer sb) {
        if (!TextUtils.isEmpty(sb)) {
            String qParams = sb.toString();
            String signature = AesBase64Util.encrypt(qParams);
            sb.append(RequestConstants.PARAM_AND).append(formatParam(RequestConstants.KEY_SIG, signature));
        }
    }

}
