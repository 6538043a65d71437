/*
 * Keeps twelve heart bitmaps decoded from app resources in static fields and hands them out by
 * index. getHeartBitmap decodes all twelve on first use, judging that by heartBitmap0 still being
 * null, and afterwards returns the cached objects. Every caller therefore shares the same Bitmap
 * instances. Decoding goes through AppConfig.getAppContext, which must return a context before the
 * first call.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;

public class HeartBitmaps {

    /**
     * Filled together by loadHeartBitmaps; these stay null until the first getHeartBitmap or
     * loadHeartBitmaps call.
     */
    private static Bitmap heartBitmap0;
    private static Bitmap heartBitmap1;
    private static Bitmap heartBitmap2;
    private static Bitmap heartBitmap3;
    private static Bitmap heartBitmap4;
    private static Bitmap heartBitmap5;
    private static Bitmap heartBitmap6;
    private static Bitmap heartBitmap7;
    private static Bitmap heartBitmap8;
    private static Bitmap heartBitmap9;
    private static Bitmap heartBitmap10;
    private static Bitmap heartBitmap11;
    private static Bitmap spareBitmap1 = null;
    private static Bitmap spareBitmap2 = null;
    private static Bitmap spareBitmap3 = null;

    public static Bitmap getHeartBitmap(int index) {
        // Only heartBitmap0 is checked, so if its decode yields null, the next call decodes all
        // twelve again.
        if (heartBitmap0 == null) {
            loadHeartBitmaps();
        }
        Bitmap bitmap;
        // Indexes 0 to 11 select the matching bitmap; any other value, such as -1 or 12, falls
        // back to heartBitmap0.
        switch (index) {
            case 0:
                bitmap = heartBitmap0;
                break;
            case 1:
                bitmap = heartBitmap1;
                break;
            case 2:
                bitmap = heartBitmap2;
                break;
            case 3:
                bitmap = heartBitmap3;
                break;
            case 4:
                bitmap = heartBitmap4;
                break;
            case 5:
                bitmap = heartBitmap5;
                break;
            case 6:
                bitmap = heartBitmap6;
                break;
            case 7:
                bitmap = heartBitmap7;
                break;
            case 8:
                bitmap = heartBitmap8;
                break;
            case 9:
                bitmap = heartBitmap9;
                break;
            case 10:
                bitmap = heartBitmap10;
                break;
            case 11:
                bitmap = heartBitmap11;
                break;
            default:
                bitmap = heartBitmap0;
        }
        return bitmap;
    }

    /**
     * Public, so callers can decode ahead of the first getHeartBitmap; each call decodes all
     * twelve again and replaces every cached reference.
     */
    public static void loadHeartBitmaps() {
        heartBitmap0 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart0);
        heartBitmap1 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart1);
        heartBitmap2 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart2);
        heartBitmap3 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart3);
        heartBitmap4 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart4);
        heartBitmap5 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart5);
        heartBitmap6 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart6);
        heartBitmap7 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart7);
        heartBitmap8 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart8);
        heartBitmap9 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart9);
        heartBitmap10 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart10);
        heartBitmap11 = BitmapFactory.decodeResource(AppConfig.getAppContext().getResources(), R.drawable.hj_ui_heart11);
    }
}
