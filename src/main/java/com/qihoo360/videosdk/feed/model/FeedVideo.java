/*
 * Models one feed video and converts it to and from JSON. parseList walks a server array and hands
 * each object to buildItem, which fills the item fields through readFrom and then sets fixed
 * template values for the feed. parse rebuilds a single item from a string, reading the same keys
 * plus the extension fields through readJson. toJson writes those keys back and adds fillJson's
 * fields, so toJsonString output can be read by parse. readFrom also turns the exData text into a
 * FeedExtraData.
 */
package com.qihoo360.videosdk.feed.model;

import android.content.Context;
import android.util.Base64;

import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.net.request.impl.NewsRequest;
import com.qihoo360.videosdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedVideo extends BaseTemplate {

    public String pcUrl;
    /**
     * Holds the exData text after any Base64 decode; toJson writes this text back.
     */
    public String exDataJson;
    /**
     * Stays null until exDataJson parses as a JSON object.
     */
    public FeedExtraData exData;
    /**
     * 标签
     */
    public String tag;
    public String rotation;
    /**
     * 视频标题
     */
    public String title;
    public String dupId;
    /**
     * 视频来源
     */
    public String source;
    public String recommend;
    public String rptId;
    /**
     * 评论个数
     */
    public int commentNum;
    public String labelA;
    public String src;
    public String labelC;
    public String videoUrl;
    public String index2;
    public String url;
    /**
     * 视频发布的时间
     */
    public String publishDate;
    /**
     * 踩动作的次数
     */
    public int downvoteNum;
    public String sortKey;
    public String imageUrl;

    /**
     * 顶动作的次数
     */
    public int upvoteNum;
    /**
     * 鉴黄分数
     */
    public String sexScore;

    public boolean parsed = false;

    /**
     * Builds a feed item from one array element and returns null when json is null. position
     * becomes index and templateType is fixed at 4. The scene, style and force fields are reset to
     * zero, null or false rather than read from the element. Extension fields are not read here,
     * unlike parse.
     */
    static FeedVideo buildItem(Context context, int position, long requestTime, long responseTime, NewsRequest request, JSONObject json) {
        FeedVideo video = null;
        if (json != null) {
            video = new FeedVideo();
            video.readFrom(json);
            video.templateType = 4;
            //init template
            video.index = position;
            video.requestTime = requestTime;
            video.responseTime = responseTime;

            video.scene = 0;
            video.subscene = 0;
            video.referScene = 0;
            video.referSubscene = 0;
            video.viewWidth = 0;
            video.styleType = null;
            video.forceHideIgnoreButton = false;
            video.forceJumpVideoDetail = false;
            video.forceShowOnTop = false;
            video.forceShowFullscreen = false;

            video.action = 0;
            video.channel = null;
            video.type = 0;
            video.uniqueId = null;
        }
        return video;
    }


    /**
     * A null or malformed string makes the JSONObject constructor throw, and null is returned.
     * Once the instance exists, it is returned even if a later step throws, and any Throwable is
     * swallowed. buildItem's fixed templateType and reset template fields are not applied here.
     */
    public static FeedVideo parse(String item) {
        FeedVideo video = null;
        try {
            JSONObject json = new JSONObject(item);
            video = new FeedVideo();
            video.readFrom(json);
            video.readJson(json);//读取预留扩展字段
        } catch (Throwable t) {
        }
        return video;
    }

    /**
     * A null array gives Collections.emptyList(), which cannot be added to; otherwise a new
     * ArrayList is returned. Each element's array position is passed as its index, so skipped
     * elements leave gaps: for [obj, 5, obj] the two items get index 0 and 2.
     */
    public static List parseList(Context context, long requestTime, long responseTime, NewsRequest request, JSONArray arr) {
        List list;
        if (arr == null) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    // A non-object element throws ClassCastException, which is caught along with
                    // JSONException, so the element is skipped.
                    JSONObject json = (JSONObject) arr.get(i);
                    FeedVideo video = buildItem(context, i, requestTime, responseTime, request, json);
                    if (video != null) {
                        list.add(video);
                    }
                } catch (JSONException | ClassCastException e) {
                }
            }
        }
        return list;
    }

    /**
     * Copies each known key into its field. optString yields an empty string when a key is
     * missing, and optInt yields 0 when a key is missing or cannot be read as a number.
     */
    private void readFrom(JSONObject json) {
        pcUrl = json.optString("pcurl");
        tag = json.optString("tag");
        rotation = json.optString("rot");
        title = json.optString("title");
        dupId = json.optString("dupid");
        source = json.optString("source");
        recommend = json.optString("rec");
        rptId = json.optString("rptid");
        commentNum = json.optInt("cmt_num");
        labelA = json.optString("a");
        src = json.optString("src");
        labelC = json.optString("c");
        videoUrl = json.optString("videoUrl");
        index2 = json.optString("idx");
        url = json.optString("url");
        publishDate = json.optString("pdate");
        downvoteNum = json.optInt("cai_num");
        sortKey = json.optString("s");
        imageUrl = json.optString("image_url");
        upvoteNum = json.optInt("zan_num");
        sexScore = json.optString("sex_score");

        // exData normally arrives Base64-encoded. Text that already starts as a JSON object is used
        // as is. If decoding fails, the raw text is kept and tried as plain JSON instead.
        try {
            exDataJson = json.optString("exData");
            // trim is used only for this test. Text with whitespace before "{" is passed on
            // untrimmed, which JSONObject accepts.
            if (!exDataJson.trim().startsWith("{")) {
                exDataJson = new String(Base64.decode(exDataJson, Base64.DEFAULT));
            }
        } catch (Exception e) {
            exDataJson = json.optString("exData");
        }
        if (exDataJson != null) {
            try {
                // If exDataJson is not a JSON object, the exception is swallowed and exData keeps
                // its previous value, which is null for a fresh instance. Missing inner keys
                // default, so an exData without "playCnt" gives playCount 0.
                JSONObject jsonObject = new JSONObject(exDataJson);
                exData = new FeedExtraData();
                exData.playCount = jsonObject.optLong("playCnt");
                exData.totalTime = jsonObject.optString("totalTimeStr");
                exData.playLink = jsonObject.optString("playLink");
                exData.picUrl = jsonObject.optString("picUrl");
                exData.code = jsonObject.optString("code");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : null;
    }

    /**
     * Writes the same keys readFrom reads, so parse(toJsonString()) restores these fields. exData
     * itself is not written; parse rebuilds it from the exData text.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "pcurl", pcUrl);
        // Writes exDataJson in its decoded form. On reading, text that starts as a JSON object is
        // used without a Base64 decode.
        JsonUtil.put(json, "exData", exDataJson);
        JsonUtil.put(json, "tag", tag);
        JsonUtil.put(json, "rot", rotation);
        JsonUtil.put(json, "title", title);
        JsonUtil.put(json, "dupid", dupId);
        JsonUtil.put(json, "source", source);
        JsonUtil.put(json, "rec", recommend);
        JsonUtil.put(json, "rptid", rptId);
        JsonUtil.put(json, "cmt_num", commentNum);
        JsonUtil.put(json, "a", labelA);
        JsonUtil.put(json, "src", src);
        JsonUtil.put(json, "c", labelC);
        JsonUtil.put(json, "videoUrl", videoUrl);
        JsonUtil.put(json, "idx", index2);
        JsonUtil.put(json, "url", url);
        JsonUtil.put(json, "pdate", publishDate);
        JsonUtil.put(json, "cai_num", downvoteNum);
        JsonUtil.put(json, "s", sortKey);
        JsonUtil.put(json, "image_url", imageUrl);
        JsonUtil.put(json, "zan_num", upvoteNum);
        JsonUtil.put(json, "sex_score", sexScore);

        fillJson(json);//保存扩展字段
        return json;
    }

}
