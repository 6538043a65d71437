package com.bralefen.sdk.liveplay.record.uploadS3.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One block's byte range and the server URL for its next chunk, as given in block_heads.
 */
public class BlockHead implements Serializable {

    public boolean isLastBlock;
    public String nextBlockUrl;
    public int blockId;
    public long begin;
    public long end;
    public String context;

    public String toJson() {
        String json = "";
        JSONObject object = new JSONObject();
        try {
            // putOpt skips null values, so a bid or end of 0 is left out of the output
            // instead of being written as 0.
            object.putOpt("is_last_block", this.isLastBlock)
                    .putOpt("next_block_url", this.nextBlockUrl)
                    .putOpt("bid", this.blockId == 0 ? null : this.blockId)
                    .putOpt("begin", this.begin)
                    .putOpt("end", this.end == 0 ? null : this.end);

            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
