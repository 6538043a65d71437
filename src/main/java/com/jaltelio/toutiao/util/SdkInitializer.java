/*
 * Starts the video SDK: it registers the scene and background listeners, then fills a Bundle of
 * sign, product, debug and feature switches and passes it to SdkConfig.init. The listeners are
 * registered before init so they are in place when the SDK starts.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;
import android.os.Bundle;

import com.qihoo360.videosdk.SdkConfig;

public class SdkInitializer {

    private static final boolean DEBUG_MODE = true;
    private static final String TAG = "NewsSdkInit";

    public static void init(Context ctx, boolean isEmbedded) {
        SdkConfig.addSceneChangeListener(new ThemeChangeListener());
        SdkConfig.addBackgroundChangeListener(new BackgroundChangeListener());

        Bundle b = new Bundle();
        b.putString("KEY_SIGN", VideoSdkConfig.SIGN);
        b.putString("KEY_PRODUCT", VideoSdkConfig.PRODUCT);
        b.putBoolean("KEY_IS_DEBUG", DEBUG_MODE);
        b.putBoolean("KEY_IS_SUPPORT_SHARE_V2", true);
        // The option mask is passed to SdkConfig as it stands.
        SdkConfig.setOptions(1118225);
        b.putBoolean("KEY_IS_SUPPORT_FAVOURITE", false);
        b.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", true);
        b.putBoolean("KEY_IS_SUPPORT_FOCUS", true);
        // Overwrites the value put above with true, since a Bundle keeps the last value for a key;
        // the SDK sees true only when not embedded.
        b.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", !isEmbedded);
        // Same as !isEmbedded.
        b.putBoolean("KEY_IS_SUPPORT_CUSTOM_PREF", (isEmbedded ? false : true));
        SdkConfig.init(ctx, b);
    }

}
