/*
 * Keeps one shared setup for WebView settings. registerSettings applies fixed defaults plus user
 * preferences to a WebSettings and then tracks it by weak reference; initWebView configures a
 * WebView directly without tracking it. When the browser preferences change,
 * SettingsChangeListener calls notifyPreferenceChanged, which reapplies text zoom, geolocation and
 * image loading to each tracked settings object that still exists and drops those that have been
 * collected. The user agent and app-cache path are computed once and then cached. The clear
 * methods wipe process-wide WebView icon, storage, cookie, form and password data.
 */
package com.jaltelio.toutiao.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.device.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class BrowserSettings {
    private static final String TAG = "BrowserSettings";
    private static final String DATABASE_DIR_NAME = "databases";
    private static final String GEOLOCATION_DIR_NAME = "geolocation";
    private static final String APPCACHE_DIR_NAME = "appcache";
    private static final String USER_AGENT_TEMPLATE = "Mozilla/5.0 (Linux; Android %s; %s Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.76 Mobile Safari/537.36";
    /**
     * Created when the class loads, so the constructor registers the preference listener at that
     * point.
     */
    private static BrowserSettings INSTANCE = new BrowserSettings();
    private String userAgent;
    private String appCachePath;
    /**
     * Held in a field so the registered listener stays strongly reachable for as long as this
     * singleton lives.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SettingsChangeListener(this);
    /**
     * Weak references let WebViews be collected without ever unregistering. Both registerSettings
     * and notifyPreferenceChanged synchronize on this list.
     */
    private LinkedList<WeakReference<WebSettings>> settingsRefs = new LinkedList<>();

    public static BrowserSettings getInstance() {
        return INSTANCE;
    }

    private BrowserSettings() {
        AppSettings.getBrowserPrefs().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public String getUserAgent() {
        // Built on the first call and then cached, so device info is read only once for the
        // singleton's lifetime.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = buildUserAgent();
        }
        Logger2.debug(TAG,"ua = " + userAgent);
        return userAgent;
    }

    public static String buildUserAgent() {
        // The OS version fills the first %s and the device model fills the second; the rest of the
        // template is fixed.
        return String.format(USER_AGENT_TEMPLATE, DeviceInfo.getOsVersion(), DeviceInfo.getDeviceModel());
    }


    /**
     * Stale entries are removed through the iterator during the same pass, which avoids a
     * ConcurrentModificationException while the list is walked.
     */
    void notifyPreferenceChanged(String key) {
        synchronized (settingsRefs) {
            Iterator<WeakReference<WebSettings>> iter = settingsRefs.iterator();
            while (iter.hasNext()) {
                WebSettings settings = iter.next().get();
                if (settings == null) {
                    iter.remove();
                } else {
                    refreshSettings(settings, key);
                }
            }
        }
    }

    /**
     * Defaults are applied before preferences, so text zoom, geolocation and image loading end up
     * with their preference-driven values. The entry is added only after both steps, under the
     * lock. Registering the same object twice adds two entries, so it is refreshed twice per
     * change.
     */
    public void registerSettings(WebSettings settings) {
        synchronized (settingsRefs) {
            applySettings(settings);
            applyPreferences(settings);
            settingsRefs.add(new WeakReference<WebSettings>(settings));
        }
    }

    private void applyPreferences(WebSettings settings) {
        // Falls back to 100 percent when setting_font_size is absent from the no-recovery
        // preferences.
        settings.setTextZoom(AppSettings.getNoRecoveryPrefs().getInt("setting_font_size", 100));
        settings.setGeolocationEnabled(isGeolocationEnabled());
        applyImageSetting(settings);
    }

    public boolean isGeolocationEnabled() {

        return true;
    }

    private void refreshSettings(WebSettings settings, String key) {
        // Reapplies every preference-driven value, whichever key changed.
        applyPreferences(settings);
    }

    private void applyUserAgent(WebSettings settings) {
        settings.setUserAgentString(getUserAgent());
    }

    /**
     * Sets a subset of applySettings directly on the WebView's settings without registering them,
     * so later preference changes do not reach this WebView. When isWebAppRenderer is true, text
     * zoom is fixed at 100 instead of following the font size preference.
     */
    private void configureWebView(WebView webView, boolean isWebAppRenderer) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultFontSize(16);
        webSettings.setDefaultFixedFontSize(13);

        webSettings.setNeedInitialFocus(false);
        webSettings.setEnableSmoothTransition(true);

        webSettings.setAllowContentAccess(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        webSettings.setUserAgentString(getUserAgent());

        webSettings.setTextZoom(isWebAppRenderer ? 100 : AppSettings.getNoRecoveryPrefs().getInt("setting_font_size", 100));

        applyCacheSettings(webSettings);

        applyImageSetting(webSettings);
    }

    public void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A news page, not a web-app renderer, so the font size preference applies here.
        configureWebView(webView, false);
    }

    /**
     * Public, so it can also be called without registering. In that case preference changes are
     * never reapplied to those settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applySettings(WebSettings settings) {
        settings.setGeolocationEnabled(isGeolocationEnabled());

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setTextZoom(AppSettings.getNoRecoveryPrefs().getInt("setting_font_size", 100));

        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);

        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        // The same cached string that getUserAgent returns, so every configured WebView reports an
        // identical user agent.
        settings.setUserAgentString(getUserAgent());

        applyCacheSettings(settings);
        applyImageSetting(settings);
    }

    private void applyImageSetting(WebSettings settings) {
        boolean shouldLoadImages = shouldLoadImages(AppSettings.getBrowserBoolean("no_image_mode"));
        // Records the computed result under key_load_image_able as a side effect, before applying
        // it to the settings.
        AppSettings.setBrowserBoolean("key_load_image_able", shouldLoadImages);
        settings.setLoadsImagesAutomatically(shouldLoadImages);
    }

    public boolean shouldLoadImages(boolean imgMode){
        // images are blocked only when the no-image mode is on and the network type is 2
        boolean networkTypeMatches = NetworkUtils2.getInstance().getNetworkType(NewsApplication.getInstance()) == 2;
        return  !(imgMode && networkTypeMatches);
    }

    /**
     * getDir creates each private directory if it is missing. Only the app-cache path is cached;
     * the database and geolocation directories are looked up on every call.
     */
    private void applyCacheSettings(WebSettings settings) {
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAppCachePath(getAppCachePath());
        settings.setDatabasePath(NewsApplication.getInstance().getDir(DATABASE_DIR_NAME, 0).getPath());
        settings.setGeolocationDatabasePath(NewsApplication.getInstance().getDir(GEOLOCATION_DIR_NAME, 0).getPath());
    }

    private String getAppCachePath() {
        if (appCachePath == null) {
            appCachePath = NewsApplication.getInstance().getDir(APPCACHE_DIR_NAME, 0).getPath();
        }
        return appCachePath;
    }

    public void clearIconDatabase() {
        WebIconDatabase.getInstance().removeAllIcons();
    }

    public void clearWebStorage() {
        WebStorage storage = WebStorage.getInstance();
        storage.deleteAllData();
    }

    public void clearCookies() {
        // Removes every cookie shared by all WebViews in the process.
        CookieManager.getInstance().removeAllCookie();
    }


    public void clearFormData() {
        WebViewDatabase db = WebViewDatabase.getInstance(NewsApplication.getInstance());
        db.clearFormData();
    }

    public void clearSavedPasswords() {
        WebViewDatabase db = WebViewDatabase.getInstance(NewsApplication.getInstance());
        // Clears both saved form logins and HTTP authentication credentials.
        db.clearUsernamePassword();
        db.clearHttpAuthUsernamePassword();
    }
}
