/*
 * Loads the native libraries and keeps one shared NativeEngine alive while callers hold
 * references: each successful acquire is paired with one release, and the engine is destroyed when
 * the count returns to zero. All state is static, and both entry points are synchronized on the
 * class.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.content.Context;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.shell.HJSDK.Plugin;
import com.evsano.NativeEngine;

import java.io.File;

/**
 * 底层库加载与初始化，按引用计数管理
 */
public class EngineHolder {

    private static boolean loaded = false;
    private static NativeEngine engine = null;
    private static int refCount = 0;

    private static int loadLibraries() {
        try {
            System.loadLibrary("effect");
            System.loadLibrary("llcore");
            System.loadLibrary("carentry");
        }catch (UnsatisfiedLinkError error){
            // A link failure is ignored when Plugin.isPluginValid(3) is true, and loading then
            // reports success.
            if (!Plugin.isPluginValid(3)){
                error.printStackTrace();
                return -1;
            }
        }
        return 0;
    }

    public static synchronized int acquire() {
        if (loaded) {
            refCount++;
            return 0;
        }

        int error = loadLibraries();
        if (error < 0) {
            return error;
        }

        engine = new NativeEngine();
        if (engine == null) {
            return -1;
        }

        Context context = AppConfig.getAppContext();
        ///底层库位置
        File libPath = new File(context.getFilesDir(), ".." + File.separator + "lib");

        ///底层库初始化
        if (engine.init(
                libPath.getAbsolutePath(),
                AppConfig.DEBUG ? 1 : 0,
                "",
                0) != 0) {
            return -1;
        }

        // The count rises only after init succeeds, so a failed acquire needs no release and the
        // next call tries again. Example: two acquires give 2, the first release leaves 1, and the
        // second destroys the engine.
        refCount++;
        loaded = true;
        return 0;
    }

    public static synchronized int release() {
        if (loaded) {
            refCount--;
            if (refCount <= 0) {
                if (engine != null) {
                    engine.destroy();
                    engine = null;
                }
                refCount = 0;
                loaded = false;
            }
        }
        return 0;
    }
}
