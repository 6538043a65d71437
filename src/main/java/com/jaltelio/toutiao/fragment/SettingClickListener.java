/*
 * Dispatches taps on settings rows by view id: update check, font size dialog, feedback screen,
 * cache clearing, logout and the push switch. Ids not matched do nothing. Each case acts through
 * the owning SettingFragment or its host activity, which getActivity returns as null once the
 * fragment is detached.
 */
package com.jaltelio.toutiao.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bralefen.sdk.user.UserManager;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.dialog.DialogHelper;
import com.jaltelio.toutiao.upgrade.UpgradeChecker;
import com.jaltelio.toutiao.util.Statistics;
import com.nostra13.universalimageloader.core.ImageLoader;

class SettingClickListener implements View.OnClickListener {

    final SettingFragment fragment;

    SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity context = fragment.getActivity();
        switch (view.getId()) {
            case R.id.cv_update:
                // Starts an update check for the host activity, then logs the click event.
                UpgradeChecker.getInstance().checkUpdate(context);
                Statistics.onEvent("check_update_click");
                break;

            case R.id.fl_font_size:
                // The dialog result goes to fragment.fontSizeListener.
                DialogHelper.showFontSizeDialog(context, fragment.fontSizeListener);
                break;

            case R.id.fl_feedback:
                // Opens the feedback screen from the fragment's host activity.
                FeedbackAPI.openFeedbackActivity(fragment.getActivity());
                break;

            case R.id.fl_clear_cache:
                // Empties the image loader's memory and disk caches.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                break;

            case R.id.fl_logout:
                // The live SDK's sign-in is the app's only one; errno 0 marks the user's own logout.
                UserManager.getInstance().loginOut(0);
                break;

            case R.id.cb_push:
                // The push switch row is handled by the fragment's own toggle.
                fragment.toggleSwitch();
                break;
        }
    }
}
