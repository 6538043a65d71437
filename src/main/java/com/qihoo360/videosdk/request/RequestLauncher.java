package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.news.network.FetchTask;
import com.qihoo360.videosdk.net.request.impl.VideoRequest;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.util.NetworkUtils2;

public class RequestLauncher
{

    /**
     * Builds a video request from the scene and paging arguments, tags it with the current network
     * info, and starts the fetch asynchronously. Results go to the listener through
     * ParseCallbackAdapter.
     */
    public static void startRequest(Context context,
                                    SceneConfig scene, int action,
                                    String sortType, String channel, int position,
                                    long requestTime, long responseTime,
                                    TemplateResultListener listener) {
        // Network info is read here, at request time, so the request reflects the connection in
        // use when it is sent.
        String netInfo = NetworkUtils2.getNetInfo(context);
        VideoRequest request = new VideoRequest(
                netInfo, scene, action, sortType, channel, position,
                requestTime, responseTime);
        // A null listener is allowed: the adapter then skips parsing and delivers nothing.
        ParseCallbackAdapter adapter = new ParseCallbackAdapter(listener);
        FetchTask task = new FetchTask(context, request, adapter);
        task.start();
    }

}
