/*
 * Models a recommended video and stores it as one flat JSON object. It reads and writes every
 * template field itself under fixed keys such as "tt", "requestTs" and "uniqueid", without
 * readJson or fillJson. toJson writes exactly the keys parse reads, so parse(toJsonString())
 * reproduces the fields. parse returns null on any failure.
 */
package com.qihoo360.videosdk.feed.model;

import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.util.JsonUtil;

import org.json.JSONObject;

public class RecommendVideo extends BaseTemplate {

    /**
     * adId and bId are strings here, while HistoryVideo reads the same keys as ints.
     */
    public String adId;
    public String bId;
    public String rptId;
    public String widgetId;
    public String imageUrl;
    public String referrer;
    public int relPos;
    public int series;
    public String source;
    public String title;
    public String url;
    public String sign;
    public String checkCode;
    public String token;
    public String detailApi;

    /**
     * Any Throwable, including one from a null or malformed string, sets video to null, so a
     * failed parse never hands back a partly filled item. Missing keys fall back to "" for
     * strings, 0 for numbers and false for flags. For example, a stored item without "stype" comes
     * back with styleType "" rather than null.
     */
    public static RecommendVideo parse(String item) {
        RecommendVideo video = null;
        try {
            JSONObject json = new JSONObject(item);
            video = new RecommendVideo();
            video.adId = json.optString("a_id");
            video.bId = json.optString("b_id");
            video.checkCode = json.optString("check");
            video.imageUrl = json.optString("img");
            video.referrer = json.optString("refer");
            video.relPos = json.optInt("rel_pos");
            video.rptId = json.optString("rptid");
            video.series = json.optInt("ser");
            video.sign = json.optString("sign");
            video.source = json.optString("src");
            video.title = json.optString("title");
            video.token = json.optString("token");
            video.url = json.optString("url");
            video.widgetId = json.optString("wid");
            video.detailApi = json.optString("detail_api");

            //READ TEMPLATE
            video.templateType = json.optInt("tt");
            video.index = json.optInt("index");
            // The timestamps use optLong so values beyond the int range survive; the other numeric
            // template fields use optInt.
            video.requestTime = json.optLong("requestTs");
            video.responseTime = json.optLong("responseTs");
            video.scene = json.optInt("scene");
            video.subscene = json.optInt("subscene");
            video.referScene = json.optInt("referScene");
            video.referSubscene = json.optInt("referSubscene");
            video.viewWidth = json.optInt("customViewWidth");
            video.styleType = json.optString("stype");
            video.forceHideIgnoreButton = json.optBoolean("forceHideIgnoreButton");
            video.forceJumpVideoDetail = json.optBoolean("forceJumpVideoDetail");
            video.forceShowOnTop = json.optBoolean("forceShowOnTop");
            video.forceShowFullscreen = json.optBoolean("forceShowFullscreen");

            video.action = json.optInt("action");
            video.channel = json.optString("channel");
            video.type = json.optInt("type");
            video.uniqueId = json.optString("uniqueid");
        } catch (Throwable t) {
            video = null;
        }

        return video;
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    /**
     * Each key here must match the one parse reads. Renaming a key on only one side makes that
     * field fall back to its default on the next parse.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "a_id", adId);
        JsonUtil.put(json, "b_id", bId);
        JsonUtil.put(json, "check", checkCode);
        JsonUtil.put(json, "img", imageUrl);
        JsonUtil.put(json, "refer", referrer);
        JsonUtil.put(json, "rel_pos", relPos);
        JsonUtil.put(json, "rptid", rptId);
        JsonUtil.put(json, "ser", series);
        JsonUtil.put(json, "sign", sign);
        JsonUtil.put(json, "src", source);
        JsonUtil.put(json, "title", title);
        JsonUtil.put(json, "token", token);
        JsonUtil.put(json, "url", url);
        JsonUtil.put(json, "wid", widgetId);
        JsonUtil.put(json, "detail_api", detailApi);

        JsonUtil.put(json, "tt", templateType);
        JsonUtil.put(json, "index", index);
        JsonUtil.put(json, "requestTs", requestTime);
        JsonUtil.put(json, "responseTs", responseTime);
        JsonUtil.put(json, "scene", scene);
        JsonUtil.put(json, "subscene", subscene);
        JsonUtil.put(json, "referScene", referScene);
        JsonUtil.put(json, "referSubscene", referSubscene);
        JsonUtil.put(json, "customViewWidth", viewWidth);
        JsonUtil.put(json, "stype", styleType);
        JsonUtil.put(json, "forceHideIgnoreButton", forceHideIgnoreButton);
        JsonUtil.put(json, "forceJumpVideoDetail", forceJumpVideoDetail);
        JsonUtil.put(json, "forceShowOnTop", forceShowOnTop);
        JsonUtil.put(json, "forceShowFullscreen", forceShowFullscreen);

        JsonUtil.put(json, "action", action);
        JsonUtil.put(json, "channel", channel);
        JsonUtil.put(json, "type", type);
        JsonUtil.put(json, "uniqueid", uniqueId);
        return json;
    }

}
