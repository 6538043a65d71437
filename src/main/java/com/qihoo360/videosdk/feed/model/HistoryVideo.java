/*
 * Models a watch-history video stored as JSON. parse reads the item keys through readFrom and then
 * the extension fields through readJson. It then forces templateType 11 and type 2001 and fills a
 * missing uniqueId from transUrl. toJson writes the same keys readFrom reads, plus fillJson's
 * extension fields, so toJsonString output can be read back by parse.
 */
package com.qihoo360.videosdk.feed.model;

import android.text.TextUtils;

import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.util.JsonUtil;
import com.qihoo360.videosdk.util.StringUtils2;

import org.json.JSONObject;

public class HistoryVideo extends BaseTemplate {

    public int adId;
    public int bId;
    public int series;
    public int relPos;
    public String rptId;
    public String widgetId;
    public String imageUrl;
    public String referrer;
    public String source;
    public String title;
    public String rawUrl;
    public String transUrl;
    public String token;
    public String time;
    public String sign;
    public String checkCode;
    public String detailApi;
    public String uCheck;
    public String relateApi;

    /**
     * Any Throwable is swallowed, and a null or malformed string returns null. The fixed template
     * values are assigned after readJson, so they win over whatever the stored JSON contained.
     */
    public static HistoryVideo parse(String item) {
        HistoryVideo video = null;
        try {
            JSONObject json = new JSONObject(item);
            video = new HistoryVideo();
            video.readFrom(json);

            video.readJson(json);//读取预留扩展字段

            video.templateType = 11;
            video.type = 2001;
            // An empty or missing uniqueId is replaced by one derived from transUrl; a stored
            // non-empty id is kept.
            if (TextUtils.isEmpty(video.uniqueId)) {
                video.uniqueId = StringUtils2.toUniqueId(video.transUrl);
            }
        } catch (Throwable t) {
        }

        return video;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }

    /**
     * templateType and type are not written here; parse sets them again on reading.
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
        JsonUtil.put(json, "time", time);
        JsonUtil.put(json, "title", title);
        JsonUtil.put(json, "token", token);
        JsonUtil.put(json, "rawurl", rawUrl);
        JsonUtil.put(json, "trans_url", transUrl);
        JsonUtil.put(json, "wid", widgetId);
        JsonUtil.put(json, "detail_api", detailApi);
        JsonUtil.put(json, "ucheck", uCheck);
        JsonUtil.put(json, "relate_api", relateApi);

        fillJson(json);//保存扩展字段

        return json;
    }

    /**
     * Reads only the history keys and, unlike parse, leaves templateType, type and uniqueId
     * untouched. Missing strings become empty and missing numbers 0.
     */
    public void readFrom(JSONObject json) {
        adId = json.optInt("a_id");
        bId = json.optInt("b_id");
        checkCode = json.optString("check");
        imageUrl = json.optString("img");
        referrer = json.optString("refer");
        relPos = json.optInt("rel_pos");
        rptId = json.optString("rptid");
        series = json.optInt("ser");
        sign = json.optString("sign");
        source = json.optString("src");
        time = json.optString("time");
        title = json.optString("title");
        token = json.optString("token");
        rawUrl = json.optString("rawurl");
        transUrl = json.optString("trans_url");
        widgetId = json.optString("wid");
        detailApi = json.optString("detail_api");
        uCheck = json.optString("ucheck");
        relateApi = json.optString("relate_api");
    }

}
