/*
 * Keeps an in-memory cache in front of PrefStore for long and string settings, optionally scoped
 * by a package-name prefix. A put writes to both the map and the store. A get checks the map
 * first, then falls back to the store and caches the result only if it differs from the default.
 * remove drops both copies, while clear drops only the memory copy. Extra header tags are stored
 * as strings under numbered keys.
 */
package com.qihoo.sdk.report.common;

import android.content.Context;

import com.qihoo.sdk.report.QHStatAgent;

import java.util.HashMap;

public class ParamCache {
    private static HashMap<String, Long> longValues = new HashMap<String, Long>();
    private static HashMap<String, String> stringValues = new HashMap<String, String>();


    /**
     * Joins the prefix and key without a separator: ("com.x", "k") gives "com.xk", and a null
     * prefix gives "k".
     */
    private static String buildKey(String prefix, String key) {
        return prefix != null ? prefix + key : key;
    }
    public static void putLong(String packageName, Context ctx, String key, long value) {
        final String cacheKey = buildKey(packageName, key);
        longValues.put(cacheKey, value);
        PrefStore.putValue(ctx.getApplicationContext(), packageName, key, (Object) Long.valueOf(value));
    }
    public static void putLong(Context ctx, String key, long value) {
        putLong(null, ctx, key, value);
    }


    public static long getLong(String packageName, Context ctx, String key, long defVal) {
        final String cacheKey = buildKey(packageName, key);
        long ret;
        if(longValues.containsKey(cacheKey)) {
            ret = longValues.get(cacheKey);
        } else {
            ret = PrefStore.getLong(ctx.getApplicationContext(), packageName, key, Long.valueOf(defVal));
            // A default result is not cached, so a value written to the store later is still
            // found. A stored value equal to defVal is re-read from the store on every call.
            if(ret != defVal) {
                longValues.put(cacheKey, ret);
            }
        }
        return ret;
    }
    public static long getLong(Context ctx, String key, long defVal) {
        return getLong(null, ctx, key, defVal);
    }


    public static void putString(String packageName, Context ctx, String key, String value) {
        final String cacheKey = buildKey(packageName, key);
        stringValues.put(cacheKey, value);
        PrefStore.putValue(ctx.getApplicationContext(), packageName, key, (Object) value);
    }
    public static void putString(Context ctx, String key, String value) {
        putString(null, ctx, key, value);
    }


    public static String getString(Context ctx, String key, String defVal) {
        return getString(null, ctx, key, defVal, false);
    }
    public static String getString(String packageName, Context ctx, String key, String defVal) {
        return getString(packageName, ctx, key, defVal, false);
    }
    /**
     * Passes sw through to PrefStore unchanged. Both public overloads pass false.
     */
    private static String getString(String packageName, Context ctx, String key, String defVal, boolean sw) {
        String ret;
        final String cacheKey = buildKey(packageName, key);
        if(stringValues.containsKey(cacheKey)) {
            ret = stringValues.get(cacheKey);
        } else {
            ret = PrefStore.getString(packageName, ctx.getApplicationContext(), key, defVal, sw);
            // This is a reference comparison: the result stays uncached only when PrefStore
            // returns the very defVal object.
            if(ret != defVal) {
                stringValues.put(cacheKey, ret);
            }
        }
        return ret;
    }


    public static void remove(Context ctx, String key) {
        remove(null, ctx, key);
    }
    public static void remove(String packageName, Context ctx, String key) {
        removeKey(packageName, key);
        PrefStore.remove(ctx.getApplicationContext(), packageName, key);
    }
    public static void removeKey(String packageName, String key) {
        final String cacheKey = buildKey(packageName, key);
        longValues.remove(cacheKey);
        stringValues.remove(cacheKey);
    }
    /**
     * Clears memory only. Stored values remain and are reloaded by the next get.
     */
    public static void clear() {
        longValues.clear();
        stringValues.clear();
    }


    /**
     * Maps a zero-based index to a one-based key: 0 gives "header_ext_tag1".
     */
    protected static String extTagName(int idx) {
        return "header_ext_tag" + (idx + 1);
    }

    /**
     * Uses the enum ordinal, so the first constant writes "header_ext_tag1". The write goes
     * through putString with no package prefix.
     */
    public static void putExtraTag(Context ctx, String value, QHStatAgent.ExtraTagIndex index) {
        final String key = extTagName(index.ordinal());
        putString(ctx, key, value);
    }


    /**
     * Reads tags 1 to 10 directly with PrefStore.readString, bypassing the cache. Slots whose read
     * returns null stay null, and the ten-element array is always returned, never null.
     */
    public static String[] getExtraTags(Context ctx) {
        final String stub = null;
        String[] ret = new String[10];
        for(int i=0; i<10; ++i) {
            final String k = extTagName(i);
            String v = PrefStore.readString(ctx, k, stub);
            if(v != stub)
                ret[i] = v;
        }
        return ret.length > 0 ? ret : null;
    }

}
