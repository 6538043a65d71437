/*
 * Handles taps on the splash image and on the skip control. Both paths set the cancel flag,
 * interrupt the progress thread and call finish, which notifies the skip callback. A tap on the
 * image first reports the click. Then, depending on the click type read from the first creative
 * event, it either stores a Uri for the home screen or sends an ad request.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.AdManager;

class AdClickListener implements View.OnClickListener {
    final AdSplashController splash;

    AdClickListener(AdSplashController splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_pic:
                AdManager.getInstance().reportClick(splash.ad);
                // Click type 1 parses clickUrl into clickUri, which ADFragment attaches to the
                // HomeActivity intent; an empty url leaves clickUri null.
                if (splash.clickType == 1) {
                    String token = splash.clickUrl;
                    if (!TextUtils.isEmpty(token)) {
                        splash.clickUri = Uri.parse(token);
                    }
                } else if (splash.clickType == 2) {
                    // Click type 2 rewrites every "acttype=" so that "x?acttype=&y" becomes
                    // "x?acttype=1&y", then stores the result back into clickUrl.
                    String param = splash.clickUrl;
                    if (param.contains("acttype=")) {
                        param = param.replace("acttype=", "acttype=1");
                    }
                    splash.clickUrl = param;
                    NetInterfaceManager.getInstance().requestAd(splash.activity2, splash.ad);
                }
                // Cancelling first makes ProgressThread return without posting its own finish; the
                // interrupt cuts its 30 ms sleep short.
                splash.cancel();
                splash.progressThread.interrupt();
                splash.finish();
                break;
            case R.id.jumpBar:
                splash.cancel();
                splash.progressThread.interrupt();
                splash.finish();
                break;
            default:
                break;
        }
    }
}
