package com.bralefen.sdk.hjbase.LiveCloud;

import android.content.Context;

import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.qihoo.livecloud.tools.LiveCloudConfig;

import java.util.UUID;

/**
 * Builds the live-cloud player's session settings.
 */
public class LiveCloudUtils {

    /**
     * A replay session: a new session id, the watching user, the app channel, the network type
     * and the replay's id as serial number.
     */
    public static LiveCloudConfig getReplayConfig(Context context, String relateId) {
        LiveCloudConfig config = new LiveCloudConfig();
        // A random UUID per call, so each replay config is its own session.
        config.setSid(UUID.randomUUID().toString());
        config.setUid(UserUtils.getUserId());
        config.setCid(AppEnv.getChannel());
        // Holds NetworkUtils' codes as text: "0" for none, "1" for wifi and "2" for any other
        // connected network.
        config.setNet(String.valueOf(NetworkUtils.getNetworkType(context)));
        config.setSn(relateId);
        return config;
    }
}
