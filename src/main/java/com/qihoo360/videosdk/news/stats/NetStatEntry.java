/*
 * Holds one fetch's duration in milliseconds, its HTTP status (0 when the request failed before a
 * reply) and its net status code, and serializes them under snake_case JSON keys.
 */
package com.qihoo360.videosdk.news.stats;

import com.qihoo360.videosdk.util.JsonUtil;

import org.json.JSONObject;

public class NetStatEntry {
    public static int STATUS_OK = 1;
    public static int STATUS_ERROR = 2;
    public static int STATUS_TIMEOUT = 3;
    public static int STATUS_OTHER = 4;
    public long timeDelay;
    public int httpStatus;
    public int netStatus;
    
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        JsonUtil.put(jobj, "time_delay", timeDelay);
        JsonUtil.put(jobj, "http_status", httpStatus);
        JsonUtil.put(jobj, "net_status", netStatus);
        return jobj;
    }
}
