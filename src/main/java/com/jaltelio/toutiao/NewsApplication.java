/*
 * Stores the instance in a static field in onCreate, and all three static getters return that
 * field, so they return null until onCreate has run. onCreate then sets up the image loader with
 * default settings, turns on statistics debug mode and starts two SDKs.
 */
package com.jaltelio.toutiao;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jaltelio.toutiao.util.SdkInitializer;

/**
 * The application: holds the app context for the static callers and starts the SDKs that nothing
 * else starts.
 */
public class NewsApplication extends Application {

    private static NewsApplication instance;

    public static NewsApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK inits, so any of them that calls the static getters already gets a
        // context.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        com.jaltelio.toutiao.util.Statistics.enableDebugMode();
        SdkInitializer.init(this, true);
        com.bralefen.sdk.shell.HJSDK.init(this);
    }
}
