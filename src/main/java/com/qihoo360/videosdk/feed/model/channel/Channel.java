/*
 * Converts the channel list between JSON and Channel objects. parseChannels reads the
 * "channel_list" array from a JSON string and passes it to parseChannelArray, which builds each
 * Channel with fromJson. buildChannelListJson does the reverse with toJson. Each channel built
 * from JSON gets a ChannelCategory whose type is "video".
 */
package com.qihoo360.videosdk.feed.model.channel;

import com.qihoo360.videosdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Channel {

    public ChannelCategory category;
    public int id;
    public String status;
    public String redDot;
    public String seq;

    /**
     * The name goes into the category, not the Channel, and label keeps its default.
     */
    private static Channel fromJson(JSONObject json) {
        if (json == null) return null;
        Channel item = new Channel();

        ChannelCategory category = new ChannelCategory();
        category.name = json.optString("name");
        category.type = "video";
        item.category = category;

        item.id = json.optInt("id");
        item.redDot = json.optString("red_dot");
        item.seq = json.optString("seq");
        item.status = json.optString("status");

        return item;
    }

    /**
     * Invalid or null input is swallowed and an empty ArrayList is returned. A JSON object without
     * "channel_list" gives parseChannelArray a null array, and so an immutable empty list.
     */
    public static List parseChannels(String jsonData) {
        List list = new ArrayList();
        try {
            JSONObject json = new JSONObject(jsonData);
            JSONArray channelList = json.optJSONArray("channel_list");
            list = parseChannelArray(channelList);
        } catch (Throwable t) {
        }
        return list;
    }

    public static List parseChannelArray(JSONArray jsonArray) {
        List list;
        if (jsonArray == null) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList();
            // Elements that are not objects are logged with a stack trace and skipped, so output
            // positions can differ from input ones.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    Channel vc = fromJson(json);
                    if (vc != null) {
                        list.add(vc);
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    public static JSONObject buildChannelListJson(List channelList) {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Channel item : (List<Channel>) channelList) {
            jsonArray.put(item.toJson());
        }
        try {
            json.put("channel_list", jsonArray);
        } catch (Throwable t) {
        }

        return json;
    }

    /**
     * Only the category name is written; on reading, fromJson sets type to "video" again.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "name", category.name);
        JsonUtil.put(json, "id", id);
        JsonUtil.put(json, "status", status);
        JsonUtil.put(json, "red_dot", redDot);
        JsonUtil.put(json, "seq", seq);
        return json;
    }

}
