/*
 * Holds the host's settings and callbacks in static fields and serves them to the rest of the SDK.
 * init stores the application context and a copy of the settings Bundle, marks the SDK enabled,
 * then starts the policy, channel, theme and background loaders and registers receivers. Each
 * switch getter reads one Bundle key with its own default, so getters called before init return
 * those defaults. The host's setters install handlers, a preference store, a share service and
 * listeners. share, the one instance method, uses the share service when present and otherwise
 * builds plain text for the share handler.
 */
package com.qihoo360.videosdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.videosdk.channel.ChannelStore;
import com.qihoo360.videosdk.news.InViewNewsManager;
import com.qihoo360.videosdk.news.ScreenStatusMonitor;
import com.qihoo360.videosdk.news.share.ShareResultNotifier;
import com.qihoo360.videosdk.news.theme.BackgroundManager;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.news2.ActionHandler;
import com.qihoo360.videosdk.news2.InViewNewsControl;
import com.qihoo360.videosdk.news2.PreferenceStore;
import com.qihoo360.videosdk.news2.ResultListener;
import com.qihoo360.videosdk.news2.SceneChangeListener;
import com.qihoo360.videosdk.news2.ShareService;
import com.qihoo360.videosdk.news2.WebPageOpener;
import com.qihoo360.videosdk.policy.PolicyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry and configuration of the video SDK: the host hands in its context, identity and
 * switches once (init), and its callbacks; the SDK reads them back from here.
 */
public class SdkConfig {

    /** Sends a share to one target; the host may set its own, the default hands it to the system share. */
    public interface ShareHandler {
        void shareWeChat(Context context, String url, String imageUrl, String title, String description);
        void shareWeChatMoments(Context context, String url, String imageUrl, String title);
        void shareQq(Context context, String url, String imageUrl, String title, String description);
        void shareQzone(Context context, String url, String imageUrl, String title, String description);
        void shareText(Context context, String imageUrl, String text);
        void shareWhatsApp(Context context, String url, String text);
    }

    /**
     * Fixed strings returned by the two version getters.
     */
    private static final String VIDEO_SDK_VERSION = "1.0.0";
    private static final String NEWS_SDK_VERSION = "1.0.0";

    /**
     * Instance needed only for share(); all other state is static.
     */
    private static final SdkConfig INSTANCE = new SdkConfig();

    /**
     * Null until init; getPackageName then returns an empty string, while getDeviceId and
     * getVersion pass the null on.
     */
    private static Context appContext;
    /**
     * Starts empty, so each switch returns its default before init.
     */
    private static Bundle config = new Bundle();
    /**
     * Share-target bits from setOptions; zero, also the value before any call, turns sharing off
     * through isShareEnabled.
     */
    private static int options;
    /**
     * Set by init and never cleared here.
     */
    private static boolean inited;

    /**
     * Both lists skip null and duplicate entries by equals; no removal method is shown.
     */
    private static final List<SceneChangeListener> sceneChangeListeners = new ArrayList<SceneChangeListener>();
    private static final List<ResultListener> backgroundChangeListeners = new ArrayList<ResultListener>();
    private static ActionHandler actionHandler;
    private static PreferenceStore preferenceStore;
    private static ShareService shareService;
    private static WebPageOpener webPageOpener;
    /**
     * In use until setShareHandler replaces it.
     */
    private static ShareHandler shareHandler = new SystemShareHandler();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the host's settings and starts the parts that run by themselves: template policy,
     * channel list, stored themes and backgrounds, and the broadcast receivers.
     */
    public static synchronized void init(Context context, Bundle bundle) {
        // Holding the application context, not a passed Activity, keeps the static field from
        // pinning that Activity; the given context is kept only when getApplicationContext returns
        // null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The Bundle is copied, so later puts into the host's Bundle are not seen; a null Bundle
        // keeps the settings already held.
        if (bundle != null) {
            config = new Bundle(bundle);
        }
        // Set before the loaders start, so isEnabled already reads true for any code they run.
        inited = true;

        PolicyConfig.init(appContext);
        ChannelStore.refresh();
        ThemeManager.loadThemes();
        BackgroundManager.loadBackgrounds();

        ScreenStatusMonitor.register(appContext);
        InViewNewsManager.register(appContext);
        InViewNewsControl.register(appContext);
        ShareResultNotifier.register(appContext);
    }

    public static void setOptions(int value) {
        options = value;
    }

    public static void addSceneChangeListener(SceneChangeListener listener) {
        // No lock here, unlike init, so listeners should be added on one thread.
        if (listener != null && !sceneChangeListeners.contains(listener)) {
            sceneChangeListeners.add(listener);
        }
    }

    public static void addBackgroundChangeListener(ResultListener listener) {
        if (listener != null && !backgroundChangeListeners.contains(listener)) {
            backgroundChangeListeners.add(listener);
        }
    }

    public static void setActionHandler(ActionHandler handler) {
        actionHandler = handler;
    }

    public static void setPreferenceStore(PreferenceStore store) {
        preferenceStore = store;
    }

    public static void setShareService(ShareService service) {
        shareService = service;
    }

    public static void setWebPageOpener(WebPageOpener opener) {
        webPageOpener = opener;
    }

    public static void setShareHandler(ShareHandler handler) {
        shareHandler = handler;
    }

    // ---- host and identity ----

    /** The server for one of the SDK's hosts: the "toutiao.server" setting when set, else the host itself. */
    public static String server(String host) {
        // When the system property holds a base B, every host maps to B + "/videosdk" whatever
        // host is passed; when it is unset the host comes back unchanged.
        String base = System.getProperty("toutiao.server");
        return base == null ? host : base + "/videosdk";
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getPackageName() {
        return appContext != null ? appContext.getPackageName() : "";
    }

    public static String getHostPackageName() {
        return getPackageName();
    }

    public static String getSign() {
        // Identity keys read as an empty string when the host did not set them.
        return config.getString("KEY_SIGN", "");
    }

    public static String getAppType() {
        return config.getString("KEY_APP_TYPE", "");
    }

    public static String getUid() {
        // The uid is the device id.
        return getDeviceId();
    }

    public static String getDeviceId() {
        return com.qihoo360.videosdk.util.DeviceUtil.getDeviceId(appContext);
    }

    public static String getSid() {
        return getPackageName();
    }

    public static String getVersion() {
        // The version code of the package named by getPackageName, as decimal text.
        return String.valueOf(com.qihoo360.videosdk.util.AppUtils.getVersionCode(appContext, getPackageName()));
    }

    public static String getMarket() {
        return config.getString("KEY_MARKET", "");
    }

    public static String getVideoSdkVersion() {
        return VIDEO_SDK_VERSION;
    }

    public static String getNewsSdkVersion() {
        return NEWS_SDK_VERSION;
    }

    public static String getDn() {
        return android.os.Build.MODEL;
    }

    public static String getAv() {
        // API level as text, such as "28".
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    // ---- switches ----

    public static boolean isDebug() {
        return config.getBoolean("KEY_IS_DEBUG", false);
    }

    public static boolean isTestMode() {
        return config.getBoolean("KEY_IS_TEST_MODE", false);
    }

    /** Pages are opened through the host's action handler when the host does not let the SDK start activities. */
    public static boolean isPluginMode() {
        // Inverted switch: with the key missing it reads true, so plugin mode is off.
        return !config.getBoolean("KEY_IS_SUPPORT_STARTACTIVITY", true);
    }

    public static boolean isEnabled() {
        return inited;
    }

    public static boolean isFeatureEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_FOCUS", false);
    }

    public static boolean isCommentEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_COMMENT", true);
    }

    public static boolean isLikeEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_FAVOURITE", false);
    }

    public static boolean isShareEnabled() {
        // Depends only on the options bits, so never calling setOptions leaves sharing off.
        return getShareTypes() != 0;
    }

    public static boolean isSystemShareEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_SYSTEM_SHARE", false);
    }

    public static boolean isCustomShareEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_SHARE_V2", false);
    }

    public static boolean isInlinePlayEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_INLINE_PLAY", true);
    }

    public static boolean isAutoOrientationEnabled() {
        return config.getBoolean("KEY_IS_SUPPORT_AUTO_ORIENTATION", true);
    }

    public static boolean isStopTimingOnBack() {
        return config.getBoolean("KEY_IS_STOP_TIMING_ON_BACK", false);
    }

    public static boolean useDefaultPolicy() {
        return config.getBoolean("KEY_USE_DEFAULT_POLICY", false);
    }

    /** One hex digit per share target (see ReportSender). */
    public static int getShareTypes() {
        return options;
    }

    // ---- host callbacks ----

    public static ActionHandler getActionHandler() {
        return actionHandler;
    }

    public static PreferenceStore getPreferenceStore() {
        // The host's store is returned only when the custom-pref switch is on; otherwise null, and
        // SharedPreferencesUtil uses its own files even if setPreferenceStore was called.
        return config.getBoolean("KEY_IS_SUPPORT_CUSTOM_PREF", false) ? preferenceStore : null;
    }

    public static WebPageOpener getWebPageOpener() {
        return webPageOpener;
    }

    public static SceneChangeListener getSceneChangeListener() {
        // Null when no listener was added; otherwise a new fan-out wrapper on each call.
        return sceneChangeListeners.isEmpty() ? null : new SceneChangeListener() {
            @Override
            public void onSceneChanged(int fromScene, int toScene, int reason) {
                // Iterating a copy lets a listener be added during dispatch without a
                // ConcurrentModificationException; it is reached only from the next dispatch.
                for (SceneChangeListener l : new ArrayList<SceneChangeListener>(sceneChangeListeners)) {
                    l.onSceneChanged(fromScene, toScene, reason);
                }
            }
        };
    }

    public static ShareHandler getShareHandler() {
        return shareHandler;
    }

    /** Share through the host's share service, else the system share sheet. */
    public void share(Context context, Bundle data) {
        // The host's service gets the whole Bundle and the text path below is skipped.
        if (shareService != null) {
            shareService.shareByBundle(context, data);
            return;
        }
        String title = data.getString(ShareService.shareTitleKey, "");
        String url = data.getString(ShareService.shareUrlKey, "");
        // Title and URL are joined without a separator, so "T" and "U" give "TU"; an empty URL
        // sends just the title. The big-image URL may be null.
        shareHandler.shareText(context, data.getString(ShareService.shareBigImageUrlKey), TextUtils.isEmpty(url) ? title : title + url);
    }

    /** Default share handler: every target goes through the system share sheet as text. */
    static class SystemShareHandler implements ShareHandler {
        /**
         * A chooser with no title; NEW_TASK lets a non-Activity context start it.
         */
        private static void send(Context context, String text) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }

        public void shareWeChat(Context context, String url, String imageUrl, String title, String description) {
            // Image URL and description are dropped; the text is the title, a space, then the URL.
            send(context, title + " " + url);
        }

        public void shareWeChatMoments(Context context, String url, String imageUrl, String title) {
            send(context, title + " " + url);
        }

        public void shareQq(Context context, String url, String imageUrl, String title, String description) {
            send(context, title + " " + url);
        }

        public void shareQzone(Context context, String url, String imageUrl, String title, String description) {
            send(context, title + " " + url);
        }

        public void shareText(Context context, String imageUrl, String text) {
            send(context, text);
        }

        public void shareWhatsApp(Context context, String url, String text) {
            // Unlike the other targets, the text comes first and the URL after it.
            send(context, text + " " + url);
        }
    }
}
