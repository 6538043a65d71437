/*
 * Keeps the latest five fetch records in a static list and exports them as a JSON array, or as
 * that array's Base64 text with no line wrapping. The list is created on the first addRecord, so
 * before any fetch toJsonArray returns an empty string rather than "[]".
 */
package com.qihoo360.videosdk.news.stats;

import android.util.Base64;

import com.qihoo360.videosdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NetStatsCollector {
    private static List<NetStatEntry> records;
    
    public static synchronized String toJsonArray() {
        if(records == null) {
            return "";
        }
        JSONArray jarray = new JSONArray();
        for(int i = 0; i < records.size(); i ++) {
            JsonUtil.add(jarray, records.get(i).toJson());
        }
        return jarray.toString();
    }
    
    /**
     * Synchronized, because fetch tasks run on a five-thread pool.
     */
    public static synchronized void addRecord(long time_delay, int http_status, int net_status) {
        if(records == null) {
            records = new ArrayList<NetStatEntry>();
        }
        NetStatEntry entry = new NetStatEntry();
        entry.timeDelay = time_delay;
        entry.httpStatus = http_status;
        entry.netStatus = net_status;
        records.add(entry);
        // keep only the five most recent records
        while(records.size() > 5) {
            records.remove(0);
        }
    }
    
    public static String toBase64() {
        // getBytes uses the platform default charset; the locking comes from toJsonArray, so the
        // encoded snapshot is consistent.
        return String.valueOf(Base64.encodeToString(toJsonArray().getBytes(), Base64.NO_WRAP));
    }
}
