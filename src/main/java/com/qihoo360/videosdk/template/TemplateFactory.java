/*
 * Turns JSON into template objects. createFromJson picks a class for one saved item from its tt
 * value. parseNewsList and parseVideoList unwrap a server response, check errno, and hand the item
 * array to NewsTemplate.parseList or FeedVideo.parseList. The two list parsers catch any exception
 * and return null.
 */
package com.qihoo360.videosdk.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.impl.NewsRequest;
import com.qihoo360.videosdk.net.request.impl.RequestContext;
import com.qihoo360.videosdk.feed.model.FeedVideo;
import com.qihoo360.videosdk.feed.model.HistoryVideo;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.feed.model.RecommendVideo;
import com.qihoo360.videosdk.feed.model.VideoTemplate;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateFactory {
    private static final String TAG = "TemplateFactory";

    public static BaseTemplate createFromJson(String json) {
        BaseTemplate template = null;
        // Null or empty text gives null without parsing, as do tt 10 and any tt value not listed
        // below.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                int templateType = object.optInt("tt");
                if (templateType == 3) { // 新闻类型
                    template = NewsTemplate.fromJson(json);
                } else if (templateType == 4) { // 推荐视频
                    template = FeedVideo.parse(json);
                } else if (templateType == 5) { // 新闻列表视频
                    template = VideoTemplate.fromJson(json);
                } else if (templateType == 7) { // 推荐详情页视频
                    template = RecommendVideo.parse(json);
                } else if (templateType == 10) {
                	// 类型 10 不解析
                } else if (templateType == 11) {
                	template = HistoryVideo.parse(json);
                }
            } catch (JSONException e) {
                Log.e(TAG, "" + e);
            }
        }
        return template;
    }

	public static List parseVideoList(Context context, long requestTime,
	long responseTime, RequestBase request, String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Only errno 0 is parsed; optInt turns a missing errno into 0, so it counts as
			// success.
			int errno = jsonObject.optInt("errno");
			if (errno == 0) {
				JSONObject dataObject = jsonObject.optJSONObject("data");
				// Takes the first element of data.video. A missing data object or video array
				// throws, and so does a request that is not a NewsRequest; the catch turns each
				// case into null.
				JSONObject jsonVideo = dataObject.optJSONArray("video").getJSONObject(0);
				JSONArray values = jsonVideo.optJSONArray("values");
				return FeedVideo.parseList(context, requestTime, responseTime,
				(NewsRequest) request, values);
			}
		} catch (Exception e) {
			Log.e(TAG, "" + e);
		}
		return null;
	}

    public static List parseNewsList(Context context, long requestTime,
                                    long responseTime, RequestBase request, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errno = jsonObject.optInt("errno");
            if (errno == 0) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // A missing res array is passed on as null, which NewsTemplate.parseList turns
                // into an empty list; a missing data object throws and yields null.
                JSONArray resultArray = dataObject.optJSONArray("res");
                // sid is read from the top level of the response and stamped on every parsed item.
                String sid = jsonObject.optString("sid");

                // request must be a RequestContext; otherwise the cast throws and the method
                // returns null.
                return NewsTemplate.parseList(context, requestTime,
                        responseTime, (RequestContext) request, resultArray, sid);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
        return null;
    }
}
