/*
 * Holds one video's metadata decoded from a JSON reply. parse maps errno and errmsg, the nested
 * data object and the top-level ext object onto these fields. Any field whose key is absent keeps
 * its default. VideoLoader produces these objects and VideoCache stores them by URL.
 */
package com.qihoo360.videosdk.video.model;

import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoDetail
{
    public int errorCode;
    public String errorMessage;

    public String redirectUrl;// 重定向url
    public String category;// 该视频所属分类
    public long pubTime;// 视频发布时间
    public String title;// 视频标题
    public String content;// 视频描述
    public long playCount;// 视频播放次数
    public String wapUrl;// 视频播放页地址
    public String vid;// 视频vid
    public String type;// 文件类型
    public int height;// 视频高度
    public int width;// 视频宽度
    public int duration;// 视频时长
    public String imgUrl;// 视频封面图片url
    /**
     * Not assigned by parse, so it stays 0 unless other code sets it.
     */
    public int extraFlag;
    public String rptId;// 视频rptid
    /**
     * Stays null when the tag array is missing or empty, so readers must check for null rather
     * than for an empty list.
     */
    public ArrayList tags;
    public String playLink;//视频流url

    public ZmtInfo zmt;// 为null时没有zmt信息
    public ExtInfo ext;// 附加字段

    /**
     * Not assigned by parse, so it stays null unless other code sets it.
     */
    public Uri videoUri;

    /**
     * A reply without a data object still yields an object carrying the error code and message;
     * only a null input gives null.
     */
    public static VideoDetail parse(JSONObject jo)
    {
        VideoDetail ret = null;
        if (jo != null) {
            ret = new VideoDetail();

            ret.errorCode = jo.optInt("errno");
            ret.errorMessage = jo.optString("errmsg");
            // optJSONObject returns null when data is absent or not an object, and then every
            // video field keeps its default.
            JSONObject data = jo.optJSONObject("data");
            if (data != null) {
                ret.redirectUrl = data.optString("redirect");
                ret.category = data.optString("category");
                ret.pubTime = data.optLong("pub_time");
                ret.title = data.optString("title");
                ret.content = data.optString("content");
                ret.playCount = data.optLong("playcnt");
                ret.wapUrl = data.optString("wapurl");
                ret.vid = data.optString("vid");
                ret.type = data.optString("type");
                ret.height = data.optInt("height");
                ret.width = data.optInt("width");
                ret.duration = data.optInt("duration");
                ret.imgUrl = data.optString("img_url");
                ret.rptId = data.optString("rptid");
                ret.playLink = data.optString("playLink");

                JSONArray tags = data.optJSONArray("tag");
                // Each element is read with optString, so non-string entries become their string
                // form and nulls become empty strings.
                if (tags != null && tags.length() > 0) {
                    ret.tags = new ArrayList(tags.length());

                    for (int i = 0; i < tags.length(); i++) {
                        ret.tags.add(tags.optString(i));
                    }
                }
                JSONObject zmt = data.optJSONObject("zmt");
                if (zmt != null) {
                    ret.zmt = new ZmtInfo();
                    ret.zmt.id = zmt.optString("id");
                    ret.zmt.pic = zmt.optString("pic");
                    ret.zmt.name = zmt.optString("name");
                    ret.zmt.desc = zmt.optString("desc");
                    ret.zmt.attAdd = zmt.optString("att_add");
                    ret.zmt.attGet = zmt.optString("att_get");
                    ret.zmt.portalUrl = zmt.optString("portal_url");
                }
            }
            // ext is read from the top level beside data, not inside it, so it is parsed even when
            // data is missing. Only the four string fields are filled here; status, rank, zanCount
            // and caiCount stay 0.
            JSONObject ext = jo.optJSONObject("ext");
            if (ext != null) {
                ret.ext = new ExtInfo();
                ret.ext.zcGet = ext.optString("zc_get");
                ret.ext.zcAdd = ext.optString("zc_add");
                ret.ext.shareUrl = ext.optString("shareUrl");
                ret.ext.relateUrl = ext.optString("relateUrl");
            }
        }
        return ret;
    }
}
