package com.qihoo.livecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qihoo.livecloud.tools.LiveCloudConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the live-cloud SDK's native stream player (com.qihoo.livecloud.LiveCloudPlayer). It
 * plays nothing: prepareAsync() reads the length of an HTTP source's playlist (the sum of its
 * #EXTINF segments; none for a live) and reports prepared, seekTo() reports the seek done, each on
 * the main looper as the SDK posts them. Once started, a stream with a length plays on the clock:
 * its position (moved by a seek, held while paused) is reported as progress at each whole second,
 * and completion at its end.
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
    private int duration;
    /** Clock time at which the position was last set while playing. */
    private long startedAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int now = getCurrentPosition();
            if (callback != null) callback.onProgressChange(now, duration);
            if (now < duration) {
                handler.postDelayed(this, 1000 - now % 1000);
            } else {
                pause();
                if (callback != null) callback.onCompletion();
            }
        }
    };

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int length = readDuration(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        duration = length;
                        prepared = true;
                        if (callback != null) callback.onPrepared();
                    }
                });
            }
        }).start();
    }

    /** The playlist's length in ms, or 0 for a source that is not an HTTP playlist. */
    private static int readDuration(String url) {
        if (url == null || !url.startsWith("http")) {
            return 0;
        }
        double seconds = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return (int) (seconds * 1000);
    }

    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.uptimeMillis();
        }
        playing = prepared;
        handler.removeCallbacks(tick);
        if (playing && duration > 0) {
            handler.post(tick);
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int ms) {
        position = ms;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSeekComplete();
            }
        });
    }

    public int getCurrentPosition() {
        if (playing && duration > 0) {
            return (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public void stop() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        callback = null;
        display = null;
    }
}
