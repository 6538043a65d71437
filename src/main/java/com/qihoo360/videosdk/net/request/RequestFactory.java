/*
 * Static factory that gives callers a RequestBase for the place, short-link, channel-list and
 * related-item requests, so call sites depend only on getUrl. Each method passes its arguments
 * straight to a constructor and keeps no state, so every call returns a new object.
 */
package com.qihoo360.videosdk.net.request;

import com.qihoo360.videosdk.net.request.impl.NewsRequest;
import com.qihoo360.videosdk.net.request.impl.PlaceRequest;
import com.qihoo360.videosdk.net.request.impl.RequestContext;
import com.qihoo360.videosdk.net.request.impl.ShortUrlRequest;
import com.qihoo360.videosdk.news.scene.SceneConfig;

public class RequestFactory {

    public static RequestBase createPlace() {
        return new PlaceRequest();
    }

    public static RequestBase createShortUrl(String targetUrl) {
        return new ShortUrlRequest(targetUrl);
    }

    public static RequestBase createList(String networkState, SceneConfig scene,
                                         int action, String category,
                                         int newsCount, long newest, long oldest) {
        return new RequestContext(networkState, scene, action, category, newsCount, newest, oldest);
    }

    public static RequestBase createRelate(String id, String url) {
        return new NewsRequest(id, url);
    }
}
