/*
 * Reads Android system properties by reflection; the static get(String, String) method is looked
 * up once and cached for later calls.
 */
package com.jaltelio.toutiao.device;

import com.jaltelio.toutiao.util.Logger2;

import java.lang.reflect.Method;

public class SystemPropertiesHelper {
    private static final String TAG = "SystemPropertiesInvoke";
    private static final String CLASS_NAME = "android.os.SystemProperties";
    private static final String GET_METHOD_NAME = "get";
    private static Method getMethodCache = null;

    public static String getString(String key, String def) {
        return invokeGetProperty(key, def);
    }

    public static String getStringOrEmpty(String key) {
        return invokeGetProperty(key, "");
    }

    // Reads a system property through the hidden android.os.SystemProperties class; falls back to def on failure.
    public static String invokeGetProperty(String key, String def) {
        String ret = def;
        try {
            // The Method is looked up only on first use; if the lookup fails, the cache stays null
            // and the next call tries again.
            if (null == getMethodCache) {
                Class<?> c = Class.forName(CLASS_NAME);
                getMethodCache = c.getMethod(GET_METHOD_NAME, new Class[] { String.class, String.class });
            }
            // The receiver is null because the target method is static. Its result replaces def,
            // and any exception leaves def as the return value.
            ret = (String)getMethodCache.invoke(null, new Object[] { key, def });
            Logger2.debug(TAG, "getString key = " + key + " , value = " + def);
        } catch (Exception e) {
            Logger2.error(TAG, "Platform error: " + e.toString());
        }
        return ret;
    }
}
