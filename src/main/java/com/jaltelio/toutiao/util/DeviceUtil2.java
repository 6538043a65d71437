/*
 * Reads the application's current display metrics to report density and screen size and to convert
 * between dp and pixels. The instance holds no state.
 */
package com.jaltelio.toutiao.util;

import android.util.DisplayMetrics;

import com.jaltelio.toutiao.NewsApplication;

public class DeviceUtil2 {
    public static final String TAG = "DeviceUtil";
    public static DeviceUtil2 instance;

    public static DeviceUtil2 getInstance() {
        if (instance == null) {
            instance = new DeviceUtil2();
        }
        return instance;
    }

    private DeviceUtil2() {

    }

    public float getDensity(){
        DisplayMetrics dm = NewsApplication.getInstance().getResources().getDisplayMetrics();
        Logger2.debug(TAG, "Density is " + dm.density + " densityDpi is "+dm.densityDpi + " height: " + dm.heightPixels + " width: " + dm.widthPixels);
        return dm.density;
    }

    /**
     * Truncates instead of rounding. For example, 3 dp at density 1.5 gives 4.5, which is returned
     * as 4.
     */
    public int dpToPx(int dp) {
        float density = NewsApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int)(dp * density);
    }

    public int pxToDp(int px) {
        float density = NewsApplication.getInstance().getResources().getDisplayMetrics().density;
        // Also truncates, so 5 px at density 2.0 gives 2.5, returned as 2.
        return (int)(px / density);
    }

    public int getScreenWidth() {
        // Read on every call, so the width and height follow the current configuration, such as
        // orientation.
        DisplayMetrics dm = NewsApplication.getInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = NewsApplication.getInstance().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
