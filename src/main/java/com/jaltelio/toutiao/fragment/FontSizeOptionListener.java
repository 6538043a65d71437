/*
 * Applies a font size picked in the settings dialog, shows its label and re-runs SettingFragment's
 * setup.
 */
package com.jaltelio.toutiao.fragment;

import com.jaltelio.toutiao.dialog.DialogCallback;
import com.jaltelio.toutiao.dialog.SettingsHelper;
import com.jaltelio.toutiao.util.AppSettings;
import com.jaltelio.toutiao.util.Statistics;

class FontSizeOptionListener extends DialogCallback {

    final SettingFragment fragment;

    FontSizeOptionListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index) {
        // Picking the size already in use does nothing, so no flag, stat or re-setup happens.
        if (SettingsHelper.getFontSizeIndex() != index) {
            // The change flag is set before the new index is stored.
            AppSettings.setNoRecoveryBoolean("setting_font_size_change", true);
            SettingsHelper.setFontSizeIndex(index);
            fragment.fontSizeText.setText(SettingsHelper.getFontSizeLabel(fragment.getActivity()));
            // Logs the index as a string label, e.g. index 2 gives "2".
            Statistics.logLabeledEvent("font_size", index + "");
            // Setup is re-run only after the label shows the new size.
            fragment.onSetup();
        }
    }
}
