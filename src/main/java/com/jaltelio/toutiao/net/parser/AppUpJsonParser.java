/*
 * Parses the app upgrade response on top of BaseJsonParser. extractDataArray unwraps and, when
 * flagged, decrypts data, then keeps its timestamp and state in fields. parseItems uses that state
 * to tell the UpgradeCallBack whether a new version exists, and for state 1 turns the list entries
 * into AppUpItems. state links the two calls, so they must run in that order, as parseList does.
 * setCallBack must come before parsing for any notification to fire.
 */
package com.jaltelio.toutiao.net.parser;

import android.text.TextUtils;

import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.upgrade.UpgradeCallBack;
import com.jaltelio.toutiao.upgrade.UpgradeCallBack.UpgradeState;
import com.jaltelio.toutiao.util.AppSettings;
import com.jaltelio.toutiao.util.AesBase64Util;
import com.jaltelio.toutiao.util.Logger2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpJsonParser extends BaseJsonParser {

    private static final String TAG = "AppUpJsonParser";

    private static AppUpJsonParser instance = new AppUpJsonParser();

    /**
     * Written by extractDataArray and read by parseItems within the same parseList call.
     */
    private int state;

    private UpgradeCallBack callBack;

    @Override
    public Object parseItem(String json) throws JSONException {
        return parseAppUpItem(json);
    }

    public static AppUpJsonParser getInstance() {
        return instance;
    }

    @Override
    public List<AppUpItem> parseList(String content) throws JSONException {
        Logger2.info(TAG, "content:" + content);
        return super.parseList(content);
    }

    @Override
    protected JSONArray extractDataArray(String content) throws JSONException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        JSONArray listArr = null;
        JSONObject contentObj = new JSONObject(content);
        boolean success = contentObj.optBoolean(ApiKeys.SUCCESS);
        if (!success) {
            return null;
        }
        String dataJsonString = contentObj.optString(ApiKeys.DATA);
        int encryptTag = contentObj.optInt(ApiKeys.ENCRYPT);
        // Any other value, including a missing key read as 0, leaves data as plain JSON text.
        if (1 == encryptTag) {
            dataJsonString = AesBase64Util.decrypt(dataJsonString);
        }
        Logger2.debug(TAG, "appupgrade dataJsonString = " + dataJsonString);
        final JSONObject dataJsonObject = new JSONObject(dataJsonString);
        timestamp = dataJsonObject.optLong(ApiKeys.TIMESTAMP);
        state = dataJsonObject.optInt(ApiKeys.STATE);
        // Unlike the base class's optJSONArray, getJSONArray throws JSONException when list is
        // missing, so such a response fails the parse instead of returning null.
        listArr = dataJsonObject.getJSONArray(ApiKeys.LIST);
        if (listArr != null && listArr.length() > 0) {
            return listArr;
        }
        return null;
    }

    @Override
    protected List<AppUpItem> parseItems(JSONArray listArr) throws JSONException {
        // state 1: a new version is available, state 0: already up to date
        if (state == 1) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeState.HAS_NEW_VERSION);
            }
            return super.parseItems(listArr);
        } else if (state == 0) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeState.HAS_NOT_NEW_VERSION);
            }
            Logger2.debug(TAG, "Request the AppUpdate has no new version");
        }
        // Reached for state 0 and for any other value other than 1; only 0 notifies the callback,
        // and both return null instead of a list.
        return null;
    }

    public AppUpItem parseAppUpItem(String json) throws JSONException {
        AppUpItem appUpItem = new AppUpItem();
        try {
            JSONObject jsonObject = new JSONObject(json);
            appUpItem.setUpdateDesc(jsonObject.optString(ApiKeys.UPDATE_LOG));
            appUpItem.setVersionName(jsonObject.optString(ApiKeys.VERSION_NAME));
            // versioncode arrives as a string and is parsed. Missing or non-numeric text throws
            // NumberFormatException into the catch, leaving apkUrl and md5 unset while the
            // description and version name are already filled.
            appUpItem.setVersionCode(Integer.parseInt(jsonObject.optString(ApiKeys.VERSION_CODE)));
            appUpItem.setApkUrl(jsonObject.optString(ApiKeys.APK_URL));
            appUpItem.setMd5(jsonObject.optString(ApiKeys.MD5));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appUpItem;
    }

    @Override
    public void saveTimestamp(long timestamp) {
        // Stored under timestamp_appup when notifyTimestamp is called.
        AppSettings.setNoRecoveryLong("timestamp_appup", timestamp);
    }

    public void setCallBack(UpgradeCallBack callBack) {
        this.callBack = callBack;
    }
}
