/*
 * Keeps the channel list as JSON in shared preferences. requestUpdate, or the staleness check
 * behind refresh and refreshAgain, loads the list from the network and its listener overwrites the
 * cached JSON; loadChannels reads it back and falls back to a built-in list when nothing is
 * stored. The staleness path records a new query time only when its listener receives a non-empty
 * list, so after a failed load the next refresh call tries again.
 */
package com.qihoo360.videosdk.channel;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.config.ConfigStore;
import com.qihoo360.videosdk.config.prefs.SharedPreferencesUtil;
import com.qihoo360.videosdk.request.OnlineListLoader;
import com.qihoo360.videosdk.feed.model.channel.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChannelStore {
    /**
     * Delegates to the same staleness check as refreshAgain.
     */
    public static void refresh() {
        refreshIfStale();
    }
    public static void onChannelsUpdated(Channel c) {
        
    }
    /**
     * Loads on every call, without reading or updating the stored channel query time;
     * ChannelListener saves a non-empty result.
     */
    public static void requestUpdate() {
        OnlineListLoader.loadOnlineList(SdkConfig.getContext(), new ChannelListener());
    }
    /**
     * Both listeners reject null and empty lists before calling, so channels is never null from
     * them. A null JSON result leaves the previous cache in place.
     */
    static void saveChannels(List<Channel> channels) {
        if (channels.size() > 0) {
            JSONObject obj = Channel.buildChannelListJson(channels);
            if (obj != null) {
                SharedPreferencesUtil.putString(SdkConfig.getContext(), "video_sdk_status_last_queryed_channels", obj.toString(),
                        "video_sdk_status");
            }
        }
    }

    /**
     * Returns a fresh list on every call, never null. When no cache is stored, the built-in JSON
     * passed as the default is parsed instead. An empty string or a null parse result gives an
     * empty list.
     */
    public static List<Channel> loadChannels(Context context) {
        // 读取上次缓存的频道列表, 没有缓存时使用默认列表
        String jsonraw = SharedPreferencesUtil.getString(
                context,
                "video_sdk_status_last_queryed_channels",
                "{\"channel_list\":[{\"name\":\"推荐\",\"id\":0,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"1\"},{\"name\":\"搞笑\",\"id\":2,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"2\"},{\"name\":\"社会\",\"id\":3,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"3\"},{\"name\":\"娱乐\",\"id\":1,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"4\"},{\"name\":\"影视\",\"id\":8,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"5\"},{\"name\":\"科技\",\"id\":7,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"7\"},{\"name\":\"体育\",\"id\":10,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"8\"},{\"name\":\"军事\",\"id\":14,\"status\":\"1\",\"red_dot\":\"1\",\"seq\":\"9\"},{\"name\":\"汽车\",\"id\":12,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"10\"},{\"name\":\"游戏\",\"id\":11,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"11\"},{\"name\":\"音乐\",\"id\":13,\"status\":\"1\",\"red_dot\":\"0\",\"seq\":\"12\"},{\"name\":\"荷尔蒙\",\"id\":4,\"status\":\"1\",\"red_dot\":\"1\",\"seq\":\"13\"},{\"name\":\"萌萌哒\",\"id\":9,\"status\":\"1\",\"red_dot\":\"1\",\"seq\":\"14\"}]}",
                "video_sdk_status");
        List<Channel> channels = null;
        if (!TextUtils.isEmpty(jsonraw)) {
            channels = Channel.parseChannels(jsonraw);
        }
        // Copying into a new ArrayList lets callers change the returned list without touching the
        // list that parseChannels produced.
        List<Channel> result = new ArrayList<Channel>();
        if (channels != null) {
            result.addAll(channels);
        }
        return result;
    }

    private static void refreshIfStale() {
        // now is taken before the request starts, so the listener later stores the time of this
        // check rather than the time the response arrived.
        long now = System.currentTimeMillis();
        long last = ConfigStore.getChannelQueryTime(SdkConfig.getContext());
        // With abs, a stored time in the future also counts as stale. Example: last query 7 hours
        // ago gives 25200000 > 21600000, so a load starts; 5 hours ago gives 18000000, so nothing
        // happens.
        if (Math.abs(now - last) > 21600000L) {
            // 每6小时一次
            OnlineListLoader.loadOnlineList(SdkConfig.getContext(),
                    new StaleRefreshListener(now));
        }
    }
    public static void refreshAgain() {
        refreshIfStale();
    }

}
