/*
 * Refreshes the cached splash image for an ad. The worker thread clears the splash cache and then
 * sends message 300 to its handler. The handler calls cacheAd, which takes the first creative's
 * banner url and asks for that image to be downloaded into its splash cache path.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.os.Handler;
import android.os.Message;

import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.Ad_native;
import com.jaltelio.toutiao.bean.adbean.Banner;
import com.jaltelio.toutiao.bean.adbean.Creative;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.ImageCache;

import java.util.ArrayList;

public class AdReportThread extends Thread {

    private static final int MSG_CACHE_AD = 300;
    private String imageUrl;
    AdItem ad;
    /**
     * Created by the field initializer, so it binds to the Looper of the thread that constructs
     * AdReportThread, not to this worker thread.
     */
    private Handler handler = new AdReportHandler(this);

    public AdReportThread(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // The old splash files are cleared before the message that starts the new download is
        // sent.
        prepareCache();
        Message msg = handler.obtainMessage();
        msg.what = MSG_CACHE_AD;
        msg.obj = ad;
        handler.sendMessage(msg);
    }

    private void prepareCache() {
        ImageCache.clearSplashCache();
    }

    final void cacheAd(AdItem ad) {
        try {
            // An empty creatives list skips the download, and any exception, such as a null
            // adspace, is swallowed.
            if (ad != null && ad.adspace.creatives.size() != 0) {
                Creative creative = ad.adspace.creatives.get(0);
                ArrayList<Ad_native> nas = creative.nativeAds;

                Banner banner = creative.banner;
                if (banner != null) {
                    imageUrl = banner.creativeUrl;
                }
                for (int i = 0; i < nas.size(); i++) {
                    if (nas.get(i).width == 2) {
                    }
                }
                // This is the same path that AdSplashController.loadCachedImage checks on the next
                // launch.
                String filename = ImageCache.getSplashCachePath(imageUrl);
                NetInterfaceManager.getInstance().postRequest(imageUrl, filename, null);
            }
        } catch (Exception ignored) {

        }
    }
}
