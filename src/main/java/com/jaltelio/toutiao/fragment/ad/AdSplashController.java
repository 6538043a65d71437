/*
 * Runs the splash ad; the constructor calls show, which checks whether the cached ad's image file
 * is already on disk. If it is, show sets up the tap handlers, reads the first creative's click
 * event, draws the bitmap with a fade-in and starts ProgressThread. The countdown ending or a tap
 * then leads to finish. If the image is not cached, show starts a cache refresh and schedules
 * finish after one second, so the home screen opens without an ad. release recycles the bitmap.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.Ad_native;
import com.jaltelio.toutiao.bean.adbean.Banner;
import com.jaltelio.toutiao.bean.adbean.Creative;
import com.jaltelio.toutiao.bean.adbean.Event;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.util.AdCache;
import com.jaltelio.toutiao.util.ImageCache;

import java.util.ArrayList;
import java.util.List;

public class AdSplashController extends AdBaseController {
    /**
     * Shared with ProgressThread, which raises it from 0 to 101 in 30 ms steps, about 3 seconds in
     * total.
     */
    int progress = 0;
    /**
     * cancel sets this from the click listener; ProgressThread checks it each step and, once it is
     * true, stops without posting finish.
     */
    boolean cancelled = false;
    LYSkipView skipView;
    private ImageView imageView;
    private Bitmap bitmap;
    private String imageUrl;

    private View.OnClickListener clickListener = new AdClickListener(this);

    private Response.Listener responseListener = new AdResponseListener(this);

    AdItem ad;

    /**
     * parseAdCreative fills clickUrl and clickType from the first creative event, and
     * AdClickListener reads both.
     */
    String clickUrl;
    int clickType;
    private SkipCallback skipCallback;

    public AdSplashController(Activity activity, SkipCallback skipCallback) {
        super(activity, skipCallback);
        this.activity2 = activity;
        this.skipCallback = skipCallback;
        // show runs last because it needs activity2, skipCallback and the field initializers, such
        // as clickListener and progressThread, to be set already.
        show();
    }

    @Override
    public void show() {
        // The footer becomes visible on both paths.
        footerView.setVisibility(View.VISIBLE);
        // Besides its result, loadCachedImage sets imageUrl from the cached ad's banner.
        if (loadCachedImage()) {
            adShown = true;
            imageView = (ImageView) contentView.findViewById(R.id.load_pic);
            skipView = (LYSkipView) contentView.findViewById(R.id.jumpBar);
            imageView.setOnClickListener(clickListener);
            skipView.setOnClickListener(clickListener);
            // The ad is read again from AdCache; parseAdCreative then fills clickType and clickUrl
            // from it.
            ad = (AdItem) AdCache.getInstance().loadAd("ad");
            parseAdCreative();
            bitmap = ImageCache.loadSplashBitmap(imageUrl);
            // A null bitmap hides the skip view, but the content, the fade-in and the countdown
            // still run.
            if (bitmap != null) {
                // Exceptions from drawing the bitmap or reporting the impression are ignored, so
                // the countdown still starts.
                try {
                    skipView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    reportImpression();
                } catch (Exception ignored) {

                }
            } else {
                skipView.setVisibility(View.GONE);
            }
            contentView.setVisibility(View.VISIBLE);
            Animation fade_in = AnimationUtils.loadAnimation(activity2, 2131034122);
            contentView.startAnimation(fade_in);
            // A Thread can be started only once, so show must not run twice on the same
            // controller.
            progressThread.start();
        } else {
            adShown = false;
            // On this path imageUrl is set only if a cached ad with creatives was found.
            if (imageUrl != null) {
                cacheImage(imageUrl);
            }
            // The Handler is bound to the calling thread's Looper; after 1000 ms, finish calls the
            // callback, which ends in jumpToHome.
            new Handler().postDelayed(new SplashFinishTask(this), 1000);
        }
    }

    /**
     * Returns true only when a cached ad has at least one creative and computeMd5 on its cache
     * path gives a non-null value. Any exception inside the try, including the
     * FileNotFoundException thrown here, starts an AdReportThread to cache the ad again and leaves
     * the result false.
     */
    private boolean loadCachedImage() {
        boolean result = false;
        AdItem boot = (AdItem) AdCache.getInstance().loadAd("ad");
        if (boot != null && boot.adspace.creatives.size() != 0) {
            Creative creative = boot.adspace.creatives.get(0);
            Banner banner = creative.banner;
            if (banner != null) {
                imageUrl = banner.creativeUrl;
            }
            ArrayList<Ad_native> nas = creative.nativeAds;
            for (int i = 0; i < nas.size(); i++) {
                if (nas.get(i).width == 2) {
                }
            }
            try {
                // throws when the image is not cached yet
                if (ImageCache.computeMd5(ImageCache.getSplashCachePath(imageUrl)) == null) {
                    throw new java.io.FileNotFoundException(imageUrl);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                new AdReportThread(boot).start();
            }
        }
        return result;
    }

    /**
     * A failure here, such as a null events list, is swallowed and leaves clickType at 0, so a tap
     * only reports the click and finishes.
     */
    private void parseAdCreative() {
        try {
            if (ad != null && ad.adspace.creatives.size() != 0) {
                Creative creative = ad.adspace.creatives.get(0);
                Banner banner = creative.banner;
                if (banner != null) {
                    imageUrl = banner.creativeUrl;
                }

                ArrayList<Ad_native> nas = creative.nativeAds;
                for (int i = 0; i < nas.size(); i++) {
                    if (nas.get(i).width == 2) {
                    }
                }
                ArrayList<Event> events = creative.events;
                for (int i = 0; i < events.size(); i++) {
                    Event event = events.get(i);
                    // Only the event at index 0 sets clickType and clickUrl.
                    if (i == 0) {
                        clickType = event.eventType;
                        clickUrl = event.eventUrl;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same cache path naming as AdReportThread.cacheAd.
     */
    private void cacheImage(String url) {
        String filename = ImageCache.getSplashCachePath(url);
        NetInterfaceManager.getInstance().postRequest(url, filename, null);
    }

    @Override
    public void release() {
        // The isRecycled check and setting the field to null make a second release call do
        // nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Only sets the flag; callers also interrupt progressThread so that a sleeping thread sees the
     * flag sooner.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Field initializers run before the constructor body, so this thread exists by the time show
     * starts it.
     */
    Thread progressThread = new ProgressThread(this);
    /**
     * Set to the constructor's activity; used for the fade-in animation, runOnUiThread and ad
     * requests.
     */
    Activity activity2;

    private void reportImpression() {
        // Called only after the bitmap has been set as the background.
        AdManager.getInstance().reportImpression(ad, (List) null);
    }
}
