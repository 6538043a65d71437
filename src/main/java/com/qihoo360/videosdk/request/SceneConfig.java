/*
 * Describes a scene, subscene, channel, action and list of template ids, and converts between this
 * form and JSON. fromJson reads one object, parseList reads a server response whose data array
 * holds such objects, and fromJsonArray reads a bare array. toJson and listToJson write the same
 * field names back out, so fromJsonArray can read again a string produced by listToJson.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneConfig {

    public int scene;
    public int subscene;
    public String channel;
    public int action;
    /**
     * Template ids as Integer values; fromJson always sets a list here, possibly an empty one.
     */
    public List templates;

    /**
     * Missing fields take the optInt and optString defaults, 0 and the empty string, and
     * non-numeric template entries become 0; json must not be null.
     */
    static SceneConfig fromJson(JSONObject json) {
        SceneConfig config = new SceneConfig();
        config.scene = json.optInt("scene");
        config.subscene = json.optInt("subscene");
        config.channel = json.optString("channel");
        config.action = json.optInt("action");
        config.templates = new ArrayList();
        JSONArray templates = json.optJSONArray("templates");
        if (templates != null && templates.length() > 0) {
            for (int i = 0; i < templates.length(); ++i) {
                config.templates.add(templates.optInt(i));
            }
        }
        return config;
    }

    /**
     * A null or empty list yields the string "[]".
     */
    public static String listToJson(List list) {
        JSONArray array = new JSONArray();
        if (list != null && list.size() > 0) {
            for (int i = 0, size = list.size(); i < size; ++i) {
                SceneConfig config = (SceneConfig) list.get(i);
                JsonUtil.add(array, config.toJson());
            }
        }

        return array.toString();
    }

    /**
     * A null or empty response yields an immutable empty list. Otherwise the result is a new list,
     * empty on a non-zero errno or bad JSON. If an element is not an object, getJSONObject throws
     * and the list keeps only the entries before it.
     */
    static List parseList(Context context, RequestBase request, String response) {
        List list;

        if (TextUtils.isEmpty(response)) {
            list = Collections.emptyList();

        } else {
            list = new ArrayList();

            try {
                JSONObject json = new JSONObject(response);
                int errno = json.optInt("errno");

                if (errno == 0) {
                    JSONArray array = json.optJSONArray("data");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            SceneConfig config = fromJson(jsonObject);

                            if (config != null) {
                                list.add(config);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        return list;
    }

    /**
     * Returns null, not an empty list, for invalid JSON or an empty array; elements that are not
     * objects are skipped instead of ending the parse.
     */
    public static List fromJsonArray(String jsonData) {
        try {
            JSONArray array = new JSONArray(jsonData);
            if (array != null && array.length() > 0) {
                List list = new ArrayList();
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        SceneConfig config = fromJson(json);
                        list.add(config);
                    }
                }
                return list;
            }

        } catch (Exception e) {

        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "scene", scene);
        JsonUtil.put(json, "subscene", subscene);
        JsonUtil.put(json, "channel", channel);
        JsonUtil.put(json, "action", (long) action);
        JSONArray array = new JSONArray();
        // A null or empty templates list is written as an empty JSON array.
        if (templates != null && templates.size() > 0) {
            for (Iterator iter = templates.iterator(); iter.hasNext();) {
                // Each element must be an Integer or the cast throws ClassCastException; fromJson
                // fills the list with autoboxed Integer values.
                Integer id = (Integer) iter.next();
                array.put(id);
            }
        }
        JsonUtil.put(json, "templates", array);
        return json;
    }
}
