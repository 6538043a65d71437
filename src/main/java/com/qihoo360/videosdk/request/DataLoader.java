/*
 * Starts content fetches. Each method builds a request through RequestFactory, wraps the listener
 * in a callback that parses the response, and starts a FetchTask; results arrive later through the
 * listener.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.RequestFactory;
import com.qihoo360.videosdk.news.network.FetchCallback;
import com.qihoo360.videosdk.news.network.FetchTask;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.util.NetworkUtils2;

public class DataLoader {

    /**
     * The only path here that adds common network parameters; its ListFetchCallback parses a news
     * list and reports an empty successful list as STATUS_OTHER.
     */
    public static void loadList(Context context, SceneConfig config, int requestLimit,
            String requestSrvData, int action, long reqDelayTime, long requestStartTime,
            ContentListener listener) {
        String ss = NetworkUtils2.getCommonParams(context);
        RequestBase request = RequestFactory.createList(ss, config, requestLimit, requestSrvData,
                action, reqDelayTime, requestStartTime);
        FetchCallback callback = new ListFetchCallback(listener);
        FetchTask task = new FetchTask(context, request, callback);
        task.start();
    }

    /**
     * Builds a related request from a channel name alone, passing null for the key.
     */
    public static void loadByName(Context context, String channelName, ContentListener listener) {
        RequestBase request = RequestFactory.createRelate(null, channelName);
        FetchCallback callback = new ChannelCallback(listener);
        FetchTask task = new FetchTask(context, request, callback);
        task.start();
    }

    /**
     * Builds a related request from a key alone, passing null for the channel name; the response
     * is parsed as a video list.
     */
    public static void loadByKey(Context context, String requestKey, ContentListener listener) {
        RequestBase request = RequestFactory.createRelate(requestKey, null);
        FetchCallback callback = new ContentCallback(listener);
        FetchTask task = new FetchTask(context, request, callback);
        task.start();
    }
}
