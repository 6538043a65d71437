/*
 * Shared skeleton for list parsers. parseList calls extractDataArray, which checks success,
 * decrypts data when encrypt is 1, then keeps its timestamp and returns its list. parseItems
 * passes each element's string to the subclass's parseItem. The timestamp waits in a field until
 * notifyTimestamp hands it to saveTimestamp.
 */
package com.jaltelio.toutiao.net.parser;

import android.text.TextUtils;

import com.jaltelio.toutiao.util.AesBase64Util;
import com.jaltelio.toutiao.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc JSON解析工具
 */
public abstract class BaseJsonParser<T> {

    public static final int ZERO = 0;

    private static final String TAG = "LYBaseParser";

    /**
     * A missing key reads as 0. The value is not reset when extraction returns early, so it can
     * still hold an earlier parse's timestamp.
     */
    protected long timestamp;

    public List<T> parseList(String content) throws JSONException {
        return parseItems(extractDataArray(content));
    }

    protected List<T> parseItems(JSONArray dataJsonArray) throws JSONException {
        List<T> dataList = new ArrayList<>();
        if (dataJsonArray != null) {
            int dataLength = dataJsonArray.length();
            for (int i = 0; i < dataLength; i++) {
                // getString returns an object element as its JSON text, which parseItem then
                // parses again.
                T item = parseItem(dataJsonArray.getString(i));
                dataList.add(item);
            }
        }
        return dataList;
    }

    protected JSONArray extractDataArray(String content) throws JSONException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        JSONArray dataJsonArray = null;
        JSONObject contentJsonObject = new JSONObject(content);
        boolean success = contentJsonObject.optBoolean(ApiKeys.SUCCESS);
        if (!success) {
            return null;
        }
        String dataJsonString = contentJsonObject.optString(ApiKeys.DATA);
        int encryptFlag = contentJsonObject.optInt(ApiKeys.ENCRYPT);
        if (1 == encryptFlag) {
            dataJsonString = AesBase64Util.decrypt(dataJsonString);
        }
        Logger2.debug(TAG, "base dataJsonString:" + dataJsonString);
        JSONObject dataJsonObject = new JSONObject(dataJsonString);
        timestamp = dataJsonObject.optLong(ApiKeys.TIMESTAMP);
        JSONArray listArr = dataJsonObject.optJSONArray(ApiKeys.LIST);
        // An empty list becomes null here, and parseItems turns null into an empty list.
        if (listArr != null && listArr.length() > 0) {
            dataJsonArray = listArr;
        }
        return dataJsonArray;
    }

    public void notifyTimestamp() {
        saveTimestamp(timestamp);
    }

    public abstract void saveTimestamp(long timestamp);

    public abstract T parseItem(String json) throws JSONException;

}
