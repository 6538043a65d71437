/*
 * Pairs a scene key with its stored background JSON.
 */
package com.qihoo360.videosdk.store;

public class BackgroundRecord {
    public String key;
    public String json;

    public BackgroundRecord(String key, String json) {
        this.key = key;
        this.json = json;
    }
}
