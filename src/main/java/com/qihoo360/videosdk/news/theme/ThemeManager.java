/*
 * Keeps the theme type chosen for each scene and subscene pair and notifies interested code when
 * it changes. Themes live in a static map keyed by the cache key built from scene and subscene.
 * loadThemes fills it from storage, and setThemeType updates it, notifies, then saves. Listeners
 * are held weakly in a second map, under keys built from scene and subscene plus an optional extra
 * key or prefix. A change reaches each listener whose stored key starts with the changed scene's
 * cache key, then the configured scene-change listener. Lookups fall back to the default type and
 * style.
 */
package com.qihoo360.videosdk.news.theme;

import android.text.TextUtils;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news2.SceneChangeListener;
import com.qihoo360.videosdk.store.ThemeRecord;
import com.qihoo360.videosdk.store.ThemeStore;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThemeManager {

    /**
     * Theme type codes; toThemeResId maps any value outside 1 to 5 to the default style.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TRANSPARENT = 1;
    public static final int TYPE_BLUE = 2;
    public static final int TYPE_NIGHT = 3;
    public static final int TYPE_PINK = 4;
    public static final int TYPE_RED = 5;

    public static final int DEFAULT_THEME = R.style.DefaultTheme;
    public static final int TRANSPARENT_THEME = R.style.TransparentTheme;
    public static final int BLUE_THEME = R.style.BlueTheme;
    public static final int PINK_THEME = R.style.PinkTheme;
    public static final int NIGHT_THEME = R.style.NightTheme;
    public static final int RED_THEME = R.style.RedTheme;

    /**
     * Listener key to a WeakReference of a ThemeListener; there is one listener per key, so adding
     * again under the same key replaces the earlier one.
     */
    private static final Map listeners = new HashMap();
    /**
     * Cache key to ThemeInfo for each scene whose theme has been loaded or set.
     */
    private static final Map themes = new HashMap();

    /**
     * Returns TYPE_DEFAULT when nothing has been loaded or set for this scene.
     */
    public static int getThemeType(int scene, int subscene) {
        String key = CacheKeyBuilder.buildCacheKey(scene, subscene);
        ThemeInfo theme = (ThemeInfo) themes.get(key);
        return theme != null ? theme.type : TYPE_DEFAULT;
    }

    public static void loadThemes() {
        try {
            // Any failure, such as a null record, ends loading silently and keeps what was already
            // put.
            List list = ThemeStore.loadThemes(SdkConfig.getContext());
            if (list != null && list.size() > 0) {

                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    ThemeRecord record = (ThemeRecord) iter.next();
                    // A stored record overwrites any theme already in memory under the same key.
                    themes.put(record.key, new ThemeInfo(record.themeType));
                }
            }
        } catch (Throwable expected) {
        }
    }

    public static void setThemeType(int scene, int subscene, int themeType) {

        // A negative type is ignored entirely: nothing is stored, notified or saved.
        if (themeType < 0) {
            return;
        }

        String key = CacheKeyBuilder.buildCacheKey(scene, subscene);
        ThemeInfo theme = new ThemeInfo(themeType);
        // Memory is updated before listeners run, so a listener that calls getThemeType or
        // getThemeResId sees the new theme; saving to storage comes last.
        themes.put(key, theme);
        notifyThemeChanged(scene, subscene, theme);
        ThemeStore.saveTheme(SdkConfig.getContext(), key, themeType);
    }

    /**
     * Matching is by prefix, so any listener key that begins with this scene's cache key is
     * called, not only the exact key. Entries with empty keys are skipped and left in place.
     */
    private static void notifyThemeChanged(int scene, int subscene, ThemeInfo theme) {
        String prefix = CacheKeyBuilder.buildCacheKey(scene, subscene);
        for (Iterator iter = listeners.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String keyed = (String) entry.getKey();
            WeakReference wr = (WeakReference) entry.getValue();

            if (TextUtils.isEmpty(keyed) || !keyed.startsWith(prefix)) {
                continue;
            }

            // Entries with a null reference or a collected listener are removed through the
            // iterator, which is how entries are deleted during iteration without
            // ConcurrentModificationException.
            if (wr == null) {
                iter.remove();
                continue;
            }

            ThemeListener listener = (ThemeListener) wr.get();

            if (listener != null) {
                listener.onThemeChanged(theme.type, theme.themeResId);

            } else {
                iter.remove();
            }
        }

        // The global scene-change listener is called after the per-scene listeners, even when none
        // of them matched.
        SceneChangeListener listener = SdkConfig.getSceneChangeListener();
        if (listener != null) {
            listener.onSceneChanged(scene, subscene, theme.type);
        }
    }

    /**
     * A null listener is ignored; otherwise it is stored under the exact scene key, so every
     * change to this scene reaches it.
     */
    public static void addListener(int scene, int subscene, ThemeListener listener) {
        if (listener != null) {
            String key = CacheKeyBuilder.buildCacheKey(scene, subscene);
            listeners.put(key, new WeakReference(listener));
        }
    }

    /**
     * The extra key lets several listeners share one scene, each in its own map entry; it is
     * called on a change only if the built key starts with the scene's cache key.
     */
    public static void addKeyedListener(int scene, int subscene, String key, ThemeListener listener) {
        if (listener != null) {
            String settingsKey = CacheKeyBuilder.buildCacheKey(scene, subscene, key);
            listeners.put(settingsKey, new WeakReference(listener));
        }
    }

    /**
     * Stored under a key built from scene, subscene and the given prefix; notification applies the
     * same startsWith test used for every listener.
     */
    public static void addPrefixListener(int scene, int subscene, String prefix,
            ThemeListener listener) {
        if (listener != null) {
            String keyPrefix = CacheKeyBuilder.buildPrefix(scene, subscene, prefix);
            listeners.put(keyPrefix, new WeakReference(listener));
        }
    }

    public static void reset() {
    }

    /**
     * Maps a type code to its style resource: for example, type 3 gives NIGHT_THEME, while 0,
     * negative or unknown codes give DEFAULT_THEME.
     */
    static int toThemeResId(int type) {

        if (type == TYPE_TRANSPARENT) {
            return TRANSPARENT_THEME;

        } else if (type == TYPE_BLUE) {
            return BLUE_THEME;

        } else if (type == TYPE_NIGHT) {
            return NIGHT_THEME;

        } else if (type == TYPE_RED) {
            return RED_THEME;

        } else if (type == TYPE_PINK) {
            return PINK_THEME;

        } else {
            return DEFAULT_THEME;
        }
    }

    /**
     * Returns DEFAULT_THEME when the scene has no loaded or set theme.
     */
    public static int getThemeResId(int scene, int subscene) {
        String key = CacheKeyBuilder.buildCacheKey(scene, subscene);
        ThemeInfo theme = (ThemeInfo) themes.get(key);
        return theme != null ? theme.themeResId : DEFAULT_THEME;
    }
}
