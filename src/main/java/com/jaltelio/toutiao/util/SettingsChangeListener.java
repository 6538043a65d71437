/*
 * Passes each browser preference change to the owning BrowserSettings, which reapplies preferences
 * to all of its tracked WebSettings.
 */
package com.jaltelio.toutiao.util;

import android.content.SharedPreferences;

class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final BrowserSettings settings;

    SettingsChangeListener(BrowserSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        settings.notifyPreferenceChanged(key);
    }
}
