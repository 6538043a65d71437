package com.bralefen.sdk.liveplay.record.uploadS3.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to one uploaded chunk of a block: the range and url of the block's next
 * chunk, the block's context so far, and whether the block is finished.
 */
public class BlockResult {
    public long start;
    public long end;
    public String context;
    public String url;
    public int blockId;
    public boolean finished;

    /**
     * Null for text that is not such an answer.
     */
    public static BlockResult parse(String json) {
        try {
            // Only malformed JSON gives null. A valid object missing keys yields zeros, empty
            // strings and false.
            JSONObject object = new JSONObject(json);
            BlockResult result = new BlockResult();
            result.start = object.optLong("start");
            result.end = object.optLong("end");
            result.context = object.optString("context");
            result.url = object.optString("url");
            // The reply names this key "bid", not "blockId".
            result.blockId = object.optInt("bid");
            result.finished = object.optBoolean("finished");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
