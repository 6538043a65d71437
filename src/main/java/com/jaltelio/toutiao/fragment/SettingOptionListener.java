/*
 * Stores the image setting picked in a dialog and shows its label in SettingFragment's
 * versionText; the choice is stored even when it has not changed.
 */
package com.jaltelio.toutiao.fragment;

import com.jaltelio.toutiao.dialog.DialogCallback;
import com.jaltelio.toutiao.dialog.SettingsHelper;

class SettingOptionListener extends DialogCallback {

    final SettingFragment fragment;

    SettingOptionListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index) {
        SettingsHelper.setMobileImageSetting(index);
        fragment.versionText.setText(SettingsHelper.getCurrentMobileImageLabel(fragment.getActivity()));
    }
}
