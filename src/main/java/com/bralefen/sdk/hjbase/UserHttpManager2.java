/*
 * Builds and submits feed, reply and share requests to the SDK's HTTP layer through one eagerly
 * created instance. Listing calls put their query values into a map and format them into a URL
 * with HttpUtils.formatUrlByMethod. The other calls pass an endpoint constant to ModelRequest and
 * attach values with addGetParameter or addPostParameter. Each method hands the request to
 * HttpClient.addRequest and returns the resulting HttpTask, with results delivered through the
 * supplied listener; getShareInfo alone can skip the request and fail straight to the listener.
 * buildShareUrl is separate and fills a URL template without any request.
 */
package com.bralefen.sdk.hjbase;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpTask;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.FocusData;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.ReplyBean;
import com.bralefen.sdk.hjdata.bean.ReplyInfo;
import com.bralefen.sdk.user.bean.ShareContentBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装关注列表，回复列表
 */
public class UserHttpManager2 {

    private static UserHttpManager2 instance;

    static {
        // Created when the class is loaded, so getInstance never returns null and needs no
        // locking.
        instance = new UserHttpManager2();
    }

    public static UserHttpManager2 getInstance() {
        return instance;
    }

    public HttpTask getLiveList(String uid, int num, String offset, ModelRequestListener<FocusData> listener) {
        Map<String, String> extra = new HashMap<>();
        extra.put("name", uid);
        // num is sent as its decimal string, so 20 becomes "20".
        extra.put("num", num + "");
        // The privacy flag is added only when the SDK-wide showSecretLive setting is on; otherwise
        // the key is absent.
        if (SDKCore.getInstance().showSecretLive) {
            extra.put("privacy", "Y");
        }
        extra.put("offset", offset);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.FEED.getFeeds, extra);
        LogUtils.d("UserHttpManager", "getLiveList---" + url);
        return HttpClient.addRequest(new ModelRequest<>(0, url, listener));
    }

    public HttpTask getFocusList(String offset, ModelRequestListener<FocusData> listener) {
        Map<String, String> extra = new HashMap<>();
        extra.put("offset", offset);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.FEED.feeds, extra);
        LogUtils.d("UserHttpManager", "getFocusList---" + url);
        return HttpClient.addRequest(new ModelRequest<>(0, url, listener));
    }

    public HttpTask getUserFeeds(String uid, int num, String offset, ModelRequestListener<FocusData> listener) {
        Map<String, String> extra = new HashMap<>();
        extra.put("uid", uid);
        extra.put("repost", "N");
        if (SDKCore.getInstance().showSecretLive) {
            extra.put("privacy", "Y");
        }
        extra.put("num", num + "");
        extra.put("offset", offset);
        extra.put("privacy", "N");
        String url = HttpUtils.formatUrlByMethod(HttpConstant.FEED.getUserFeeds, extra);
        LogUtils.d("LIVESDK_DEBUG", "getUserFeeds---" + url);
        return HttpClient.addRequest(new ModelRequest<>(0, url, listener));
    }

    public HttpTask delFeed(String pid, ModelRequestListener<BaseBean> listener) {
        ModelRequest<BaseBean> request = new ModelRequest<>(HttpConstant.FEED.delFeed, listener);
        // The feed to delete is identified by relateid, the same key getFeed uses.
        request.addGetParameter("relateid", pid);
        return HttpClient.addRequest(request);
    }

    public HttpTask getTagFeeds(ModelRequestListener<BaseBean> listener) {
        HashMap<String, String> extra = new HashMap<>();
        // The map is empty, so the URL is formatted from the endpoint alone.
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.getTagFeeds, extra);
        LogUtils.d("UserHttpManager", "getFocusList---" + url);
        return HttpClient.addRequest(new ModelRequest<>(0, url, listener));
    }

    /**
     * 获取单条动态，构造FocusInfo对象
     *
     * @param feedId   直播ID
     * @param secret   是否请求私密内容
     * @param listener ModelRequestListener<FocusInfo>
     */
    public HttpTask getFeed(String feedId, boolean secret, ModelRequestListener<FocusInfo> listener) {
        ModelRequest<FocusInfo> request = new ModelRequest<>(HttpConstant.FEED.getFeed, listener);
        request.addGetParameter("relateid", feedId);
        // When secret is false, no privacy key is sent at all, rather than privacy=N.
        if (secret) {
            request.addGetParameter("privacy", "Y");
        }
        return HttpClient.addRequest(request);
    }

    public HttpTask getReplies(String pid, String offset, ModelRequestListener<ReplyInfo> listener) {
        String direction = "0";
        // An empty or null offset means a first page: it is sent as 0 with direct=1, while any
        // given offset is sent with direct=0.
        if (TextUtils.isEmpty(offset)) {
            offset = "0";
            direction = "1";
        }
        ModelRequest<ReplyInfo> request = new ModelRequest<>(1, HttpConstant.REPLY.getReplies, listener);
        request.addPostParameter("pid", pid);
        request.addPostParameter("offset", offset);
        request.addPostParameter("direct", direction);
        return HttpClient.addRequest(request);
    }

    public HttpTask sendReply(String pid, String quoteId, String content, String type, ModelRequestListener<ReplyBean> listener) {
        ModelRequest<ReplyBean> request = new ModelRequest<>(1, HttpConstant.REPLY.sendReply, listener);
        request.addPostParameter("pid", pid);
        // All four values are posted as passed in, with none of the empty checks that getShareInfo
        // applies.
        request.addPostParameter("qid", quoteId);
        request.addPostParameter("content", content);
        request.addPostParameter("type", type);
        return HttpClient.addRequest(request);
    }

    public HttpTask deleteReply(String pid, String replyId, ModelRequestListener<ReplyBean> listener) {
        ModelRequest<ReplyBean> request = new ModelRequest<>(1, HttpConstant.REPLY.deleteReply, listener);
        request.addPostParameter("pid", pid);
        request.addPostParameter("rid", replyId);
        return HttpClient.addRequest(request);
    }

    public HttpTask reportReply(String pid, String replyId, String reason, ModelRequestListener<ReplyBean> listener) {
        ModelRequest<ReplyBean> request = new ModelRequest<>(1, HttpConstant.REPLY.reportReply, listener);
        request.addPostParameter("pid", pid);
        request.addPostParameter("rid", replyId);
        request.addPostParameter("reason", reason);
        return HttpClient.addRequest(request);
    }

    public HttpTask getShareInfo(String relateId, String author, String title, int shareType, String towhere, ModelRequestListener<ShareContentBean> listener) {
        HttpTask task = null;
        // An empty relateid short-circuits: the listener, if any, gets onFailure with a null first
        // argument, code -1 and a message, no request is queued, and null is returned.
        if (TextUtils.isEmpty(relateId)) {
            if (listener != null) {
                listener.onFailure(null, -1, "参数错误");
            }
        } else {
            String type = "";
            // Codes 1 to 4 map to live, replay, image and video; any other value leaves type empty
            // so the parameter is omitted, so shareType 5 posts no type.
            switch (shareType) {
                case 1:
                    type = "live";
                    break;
                case 2:
                    type = "replay";
                    break;
                case 3:
                    type = "image";
                    break;
                case 4:
                    type = "video";
                    break;
            }
            ModelRequest<ShareContentBean> request = new ModelRequest<>(1, HttpConstant.Other.getShareInfo, listener);
            request.addPostParameter("relateid", relateId);
            // Optional fields are posted only when they are non-empty.
            if (!TextUtils.isEmpty(author))
                request.addPostParameter("author", author);
            if (!TextUtils.isEmpty(type))
                request.addPostParameter("type", type);
            if (!TextUtils.isEmpty(towhere))
                request.addPostParameter("towhere", towhere);
            if (!TextUtils.isEmpty(title))
                request.addPostParameter("title", title);
            task = HttpClient.addRequest(request);
        }
        return task;
    }

    /**
     * Five %s slots are filled in order: relate id, author, app version name, channel, and a time
     * in seconds.
     */
    private static final String QRCODE_URL_TEMPLATE = "http://h.livesdk.example/l/index?liveid=%s&author=%s&version=%s&channel=%s&time=%s";

    public static String buildShareUrl(String relateid, String author) {
        // Dividing milliseconds by 1000 truncates to whole seconds, so 12345 ms gives 12; the id
        // and author are inserted as given.
        return String.format(QRCODE_URL_TEMPLATE, relateid, author, AppEnv.getVersionName(), AppEnv.getChannel(), System.currentTimeMillis() / 1000);
    }
}
