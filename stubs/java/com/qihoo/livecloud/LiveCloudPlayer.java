package com.qihoo.livecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.livecloud.tools.LiveCloudConfig;

/**
 * Stand-in for the live-cloud SDK's native stream player (com.qihoo.livecloud.LiveCloudPlayer). It
 * plays nothing: prepareAsync() reports prepared and seekTo() reports the seek done, each on the
 * main looper as the SDK posts them. The position is where the last seek
 * went.
 */
public class LiveCloudPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLiveCloudCallback callback;
    private LiveCloudConfig config;
    private Object display;
    private String url;
    private int sourceType;
    private boolean prepared;
    private boolean playing;
    private int position;

    public LiveCloudPlayer(Context context) {
    }

    public void setDisplay(Object display) {
        this.display = display;
    }

    public void setConfig(LiveCloudConfig config) {
        this.config = config;
    }

    public void setDataSource(String url, int sourceType) {
        this.url = url;
        this.sourceType = sourceType;
    }

    public String getDataSource() {
        return url;
    }

    public void setOnLiveCloudCallback(OnLiveCloudCallback callback) {
        this.callback = callback;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) callback.onPrepared();
            }
        });
    }

    public void start() {
        playing = prepared;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int ms) {
        position = ms;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSeekComplete();
            }
        });
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return 0;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        callback = null;
        display = null;
    }
}
