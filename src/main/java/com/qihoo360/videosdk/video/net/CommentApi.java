/*
 * Static helpers that talk to the comment server. Each request method builds a ParamsMap, flattens
 * it with UiUtil.toNameValuePairs, posts it through NetUtil.postForm and parses the JSON reply.
 * Any network or parse failure is swallowed and turns into the method's default result.
 * pendingKeys is a static list of page keys shared by every caller through addPendingKey and
 * removePendingKey.
 */
package com.qihoo360.videosdk.video.net;

import com.qihoo360.videosdk.SdkConfig;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.comment.model.CommentListResponse;
import com.qihoo360.videosdk.util.TokenProvider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentApi
{
    /**
     * Static and shared across callers; addPendingKey keeps its entries non-empty and unique.
     */
    public static final List pendingKeys = new ArrayList();

    /**
     * The commentId argument goes into ParamsMap as its url, while docId is sent as comment_id.
     * The method returns -1 only when the reply's errno is 1200. Success, any other error code, a
     * failed request or an unparsable body all return 1, because the exception is caught and the
     * default is kept.
     */
    public static int likeComment(Context context, String commentId, String pageKey, String docId)
    {
        int ret = 1;
        ParamsMap params = new ParamsMap(commentId, pageKey);
        params.put("comment_id", docId);
        params.put("is_index", "0");
        String cookie = getCookie(context);
        String url = SdkConfig.server("http://comments.example") + "/comment/like";
        String rspContent = NetUtil.postForm(url, UiUtil.toNameValuePairs(params), false, cookie);
        try {
            JSONObject rspObj = new JSONObject(rspContent);
            int errCode = rspObj.optInt("errno");
            if (errCode != 0 && errCode == 1200) {
                ret = -1;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Adds type, pid, num, page and sub_limit=0 to the base parameters; an empty pid is dropped by
     * toNameValuePairs. Returns null on any network or parse failure, otherwise the result of
     * parseCommentList.
     */
    public static CommentListResponse getCommentList(Context context, int type, String pid, String commentId, String pageKey, int num, int page)
    {
        ParamsMap params = new ParamsMap(commentId, pageKey);
        params.put("type", type + "");
        params.put("pid", pid);
        params.put("num", num + "");
        params.put("page", page + "");
        params.put("sub_limit", "0");
        String cookie = getCookie(context);
        String url = SdkConfig.server("http://comments.example") + "/comment/lists";
        String rspContent = NetUtil.postForm(url, UiUtil.toNameValuePairs(params), false, cookie);
        CommentListResponse clRsp = null;
        try {
            JSONObject rspObj = new JSONObject(rspContent);
            clRsp = CommentListResponse.parseCommentList(rspObj);
        } catch (Exception e) {

        }
        return clRsp;
    }

    /**
     * Sends only the base ParamsMap fields and parses the reply as a flat list; it returns null on
     * any failure.
     */
    public static CommentListResponse getHotComments(Context context, String commentId, String pageKey)
    {
        ParamsMap params = new ParamsMap(commentId, pageKey);
        String cookie = getCookie(context);
        String url = SdkConfig.server("http://comments.example") + "/comment/hot";
        String rspContent = NetUtil.postForm(url, UiUtil.toNameValuePairs(params), false, cookie);
        CommentListResponse clRsp = null;
        try {
            JSONObject rspObj = new JSONObject(rspContent);
            clRsp = CommentListResponse.parseFlatList(rspObj);
        } catch (Exception e) {
        }
        return clRsp;
    }

    /**
     * Returns null, so NetUtil adds no Cookie header to the comment requests.
     */
    public static String getCookie(Context context)
    {
        return null;
    }

    public static void addPendingKey(String pageKey)
    {
        if (!TextUtils.isEmpty(pageKey) && !pendingKeys.contains(pageKey)) {
            pendingKeys.add(pageKey);
        }
    }

    /**
     * Uses pageKey itself as the request URL and appends a URL-encoded token parameter, adding &
     * first unless the key already ends with it; for example, a key ending in ?a=1 becomes
     * ?a=1&token=…. The result is true only when errno is 0 and data is 1. An empty key or any
     * exception gives false.
     */
    public static boolean checkCommentPermission(Context context, String pageKey)
    {
        boolean ret = false;
        if (!TextUtils.isEmpty(pageKey)) {
            try {
                String url = pageKey;
                if (!pageKey.endsWith("&")) {
                    url += "&";
                }
                url += "token=" + URLEncoder.encode(TokenProvider.getToken(context), "UTF-8");
                String rspContent = NetUtil.getString(url, false);
                JSONObject rspObj = new JSONObject(rspContent);
                if (rspObj.optInt("errno") == 0) {
                    ret = rspObj.optInt("data") == 1;
                }
            } catch (Exception e) {

            }
        }
        return ret;
    }

    public static void removePendingKey(String pushPageKey)
    {
        if (!TextUtils.isEmpty(pushPageKey)) {
            pendingKeys.remove(pushPageKey);
        }
    }

}
