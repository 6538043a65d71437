/*
 * Keeps a process-wide map from URL to parsed VideoDetail, reached through getInstance, which
 * creates the single instance lazily under a shared lock.
 */
package com.qihoo360.videosdk.video.model;

import android.support.v4.util.ArrayMap;

public class VideoCache
{
    private final int version = 1;
    private ArrayMap cache;
    private static VideoCache instance;
    private static Object lock = new Object();

    public VideoCache()
    {
        cache = new ArrayMap();
    }

    public static VideoCache getInstance()
    {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new VideoCache();
                }
            }
        }
        return instance;
    }

    public VideoDetail getVideo(String url)
    {
        return (VideoDetail) cache.get(url);
    }

    public void putVideo(String url, VideoDetail videoDetail)
    {
        // drop the first entry once the cache is full
        if (cache.size() >= version) {
            // The limit is the constant version, equal to 1, so the map never holds more than one
            // video: storing any URL evicts the entry already there, even when it is the same URL.
            cache.removeAt(0);
        }
        cache.put(url, videoDetail);
    }
}
