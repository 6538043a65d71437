/*
 * Holds one scene's settings as public fields and converts them to and from a JSON object using
 * the same nine key names. parse builds an instance from JSON text and returns null if the text
 * cannot be read. toJson and toJsonString write the fields back out, so a config can be stored as
 * a string and restored later.
 */
package com.qihoo360.videosdk.news.scene;

import com.qihoo360.videosdk.util.JsonUtil;

import org.json.JSONObject;

/**
 * 场景的配置解析
 *
 */
public class SceneConfig {

    public int scene;

    public int subscene;

    public int referScene;

    public int referSubscene;

    public boolean enablePullToRefresh;

    public boolean enableInviewSearchbar;

    public int customViewWidth;

    public boolean forceIgnorePadding;

    public String stype;

    /**
     * Keys that are missing take the opt defaults of 0, false or an empty string, so
     * enablePullToRefresh parses as false here, whereas SceneArguments defaults it to true.
     */
    public static SceneConfig parse(String jsonStr) {
        SceneConfig ret = null;
        try {
            JSONObject jo = new JSONObject(jsonStr);
            ret = new SceneConfig();
            ret.scene = jo.optInt("scene");
            ret.subscene = jo.optInt("subscene");
            ret.referScene = jo.optInt("referScene");
            ret.referSubscene = jo.optInt("referSubscene");
            ret.enablePullToRefresh = jo.optBoolean("enablePullToRefresh");
            ret.enableInviewSearchbar = jo.optBoolean("enableInviewSearchbar");
            ret.customViewWidth = jo.optInt("customViewWidth");
            ret.forceIgnorePadding = jo.optBoolean("forceIgnorePadding");
            ret.stype = jo.optString("stype");
        } catch (Throwable ignored) {
            // Any failure, including null or malformed text, gives null rather than a half-filled
            // object, so callers must check the result.
            ret = null;
        }
        return ret;
    }

    public String toJsonString() {
        String ret = null;
        JSONObject jo = toJson();
        if (jo != null) {
            ret = jo.toString();
        }
        return ret;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        JsonUtil.put(jo, "scene", scene);
        JsonUtil.put(jo, "subscene", subscene);
        JsonUtil.put(jo, "referScene", referScene);
        JsonUtil.put(jo, "referSubscene", referSubscene);
        JsonUtil.put(jo, "enablePullToRefresh", enablePullToRefresh);
        JsonUtil.put(jo, "enableInviewSearchbar", enableInviewSearchbar);
        JsonUtil.put(jo, "customViewWidth", customViewWidth);
        JsonUtil.put(jo, "forceIgnorePadding", forceIgnorePadding);
        JsonUtil.put(jo, "stype", stype);
        return jo;
    }

}
