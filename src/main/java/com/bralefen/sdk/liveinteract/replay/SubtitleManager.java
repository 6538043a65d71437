/*
 * Loads the index once over HTTP into two parallel lists, then follows VideoSource progress. Each
 * update moves a cursor past offsets not later than the position and dispatches the newly passed
 * chats. While paused or loading the cursor stays put, so the backlog goes out in one batch on
 * resume. release stops listening and empties the lists, and a parse arriving after it is dropped.
 */
package com.bralefen.sdk.liveinteract.replay;

import android.content.Context;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.Request.StringRequest;
import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveplay.replay2.LivePlayListener;
import com.bralefen.sdk.liveplay.replay2.VideoSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replays the chat of a recorded live. The subtitle index (subtitle_index of the feed) is a JSON
 * array of chat messages, each with its sending time "time" in ms; a message is shown once the
 * replay's position passes its time less the publish time. Seeking back shows them again.
 */
public class SubtitleManager implements LivePlayListener {

    private static final String TAG = "SubtitleManager";

    private final String replayId;
    private final String indexUrl;
    /**
     * Publish time in ms. It is 0 when addTime is null or not a number, and then offsets are the
     * raw message times.
     */
    private final long addTime;
    private final List<ChatBean> chats = new ArrayList<>();
    /**
     * offsets.get(i) belongs to chats.get(i). Both lists grow together in parse and are cleared
     * together in release.
     */
    private final List<Long> offsets = new ArrayList<>();
    /**
     * Index of the first chat not yet dispatched, which is also the count dispatched.
     */
    private int next = 0;
    /**
     * Kept even while paused, so a seek back is still noticed.
     */
    private int lastPosition = 0;
    private boolean playing;
    private boolean loading;
    private boolean released;

    public SubtitleManager(Context context, String replayId, String indexUrl, String addTime) {
        this.replayId = replayId;
        this.indexUrl = indexUrl;
        long time = 0;
        try {
            time = Long.parseLong(addTime);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "addTime:", addTime);
        }
        this.addTime = time;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void startParseJob() {
        // Registered even without an index URL. Progress then arrives, but empty lists dispatch
        // nothing.
        VideoSource.getInstance().addLivePlayListener(this);
        if (TextUtils.isEmpty(indexUrl)) {
            return;
        }
        HttpClient.addRequest(new StringRequest(indexUrl, new HttpListener<String>() {
            @Override
            public void onResponse(String response) {
                parse(response);
            }

            @Override
            public void onFailure(HttpError error) {
                LogUtils.e(TAG, "subtitle index failed:", replayId, error.getMessage());
            }
        }));
    }

    final void parse(String content) {
        if (released) {
            return;
        }
        try {
            JSONArray list = new JSONArray(content);
            // A malformed entry throws out of the loop, and entries already added stay.
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                ChatBean chat = GsonUtils.fromJson(item.toString(), ChatBean.class);
                if (chat != null) {
                    chats.add(chat);
                    // With addTime 100000 and time 130000 the offset is 30000, shown once playback
                    // reaches 30 s.
                    offsets.add(item.optLong("time") - addTime);
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "subtitle index unreadable:", replayId);
        }
    }

    public void release() {
        released = true;
        VideoSource.getInstance().removeLivePlayListener(this);
        chats.clear();
        offsets.clear();
    }

    @Override
    public void onSecondaryProgressUpdate(int total, int position) {
        // On a seek back the cursor is rebuilt past every chat at or before the new position.
        // Those are not resent, and later ones are dispatched again as playback reaches them. For
        // example, from 60000 back to 20000, a chat at 10000 is skipped and one at 30000 is sent
        // again.
        if (position < lastPosition) {
            next = 0;
            while (next < offsets.size() && offsets.get(next) <= position) {
                next++;
            }
        }
        lastPosition = position;
        if (!playing || loading) {
            return;
        }
        int from = next;
        // The scans assume offsets ascend in list order. A later offset holds back every chat
        // behind it.
        while (next < chats.size() && offsets.get(next) <= position) {
            next++;
        }
        if (next > from) {
            // A copy is passed because subList is a live view of chats, which release clears. next
            // is passed as the count of chats dispatched so far.
            VideoSource.getInstance().dispatchChats(new ArrayList<>(chats.subList(from, next)), next);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void onCreatePartnerChannel() {
    }

    @Override
    public void onCommentShown(boolean hasComment) {
    }

    @Override
    public void onFullScreenToggled(boolean isFullscreen) {
    }

    @Override
    public void onFullScreenStateChanged(boolean isFullscreen) {
    }

    @Override
    public void onLiveEnded() {
    }
}
