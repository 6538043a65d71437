/*
 * Holds the server's upload plan for one object: identifiers, bucket and name, size, block count,
 * the commit URL, and the list of block heads that the block upload threads read. fromJson builds
 * it from a JSON reply and toJson writes it back out. As a Parcelable it can also cross Android
 * process or component boundaries, where the write and read orders must match field for field.
 */
package com.bralefen.sdk.liveplay.record.uploadS3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjectRequestResult implements Parcelable {

    public String tid;
    public int scid;
    public String bucket;
    public String fname;
    public long fsize;
    public String ctime;
    public int block_num;
    public int parallel;
    public String commit_url;
    public List<BlockHead> block_heads;

    //已经完成的分片数
    public int finish_num;

    /**
     * Returns null for a null string or when any required field is missing or has the wrong type,
     * because getString, getInt and getLong throw and the catch swallows the error. Only
     * finish_num is optional and stays 0 when absent. Each block head must carry all five of its
     * keys, and the context field is never read from JSON.
     */
    public static ObjectRequestResult fromJson(String resp) {
        if (resp != null) {
            ObjectRequestResult model = new ObjectRequestResult();
            try {
                JSONObject jsonObject = new JSONObject(resp);
                model.tid = jsonObject.getString("tid");
                model.scid = jsonObject.getInt("scid");
                model.bucket = jsonObject.getString("bucket");
                model.fname = jsonObject.getString("fname");
                model.fsize = jsonObject.getLong("fsize");
                model.parallel = jsonObject.getInt("parallel");
                model.ctime = jsonObject.getString("ctime");
                model.block_num = jsonObject.getInt("block_num");
                if (jsonObject.has("finish_num")) {
                    model.finish_num = jsonObject.getInt("finish_num");
                }
                model.commit_url = jsonObject.getString("commit_url");

                JSONArray block_heads = jsonObject.getJSONArray("block_heads");
                if (block_heads != null) {
                    List<BlockHead> blocks = new ArrayList<>();
                    int size = block_heads.length();
                    for (int i = 0; i < size; i++) {
                        BlockHead blo = new BlockHead();
                        blo.isLastBlock = block_heads.getJSONObject(i).getBoolean("is_last_block");
                        blo.nextBlockUrl = block_heads.getJSONObject(i).getString("next_block_url");
                        blo.blockId = block_heads.getJSONObject(i).getInt("bid");
                        blo.begin = block_heads.getJSONObject(i).getLong("begin");
                        blo.end = block_heads.getJSONObject(i).getLong("end");
                        blocks.add(blo);
                    }
                    model.block_heads = blocks;
                }
                return model;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Each head goes through BlockHead.toJson and is parsed again, so heads with a bid or end of 0
     * lose those keys in the output.
     */
    public String toJson() {
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray blockHeads = new JSONArray();
            for (int i = 0; i < block_heads.size(); i++) {
                JSONObject obj = new JSONObject(block_heads.get(i).toJson());
                blockHeads.put(obj);
            }
            jsonObject.putOpt("tid", tid)
                    .putOpt("scid", scid)
                    .putOpt("bucket", bucket)
                    .putOpt("fname", fname)
                    .putOpt("fsize", fsize)
                    .putOpt("parallel", parallel)
                    .putOpt("ctime", ctime)
                    .putOpt("block_num", block_num)
                    .putOpt("finish_num", finish_num)
                    .putOpt("commit_url", commit_url)
                    .putOpt("block_heads", blockHeads);

            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, since Parcel data carries no field
        // names.
        dest.writeString(this.tid);
        dest.writeInt(this.scid);
        dest.writeString(this.bucket);
        dest.writeString(this.fname);
        dest.writeLong(this.fsize);
        dest.writeInt(this.parallel);
        dest.writeString(this.ctime);
        dest.writeInt(this.block_num);
        dest.writeInt(this.finish_num);
        dest.writeString(this.commit_url);
        // writeList stores each BlockHead through its Serializable form.
        dest.writeList(this.block_heads);
    }

    public ObjectRequestResult() {
    }

    protected ObjectRequestResult(Parcel in) {
        this.tid = in.readString();
        this.scid = in.readInt();
        this.bucket = in.readString();
        this.fname = in.readString();
        this.fsize = in.readLong();
        this.parallel = in.readInt();
        this.ctime = in.readString();
        this.block_num = in.readInt();
        this.finish_num = in.readInt();
        this.commit_url = in.readString();
        // The list is created first because readList fills an existing list rather than allocating
        // one.
        this.block_heads = new ArrayList<>();
        in.readList(this.block_heads, BlockHead.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ObjectRequestResult> CREATOR = new ObjectRequestResultCreator();
}
