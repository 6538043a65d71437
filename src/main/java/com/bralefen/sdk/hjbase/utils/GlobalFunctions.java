package com.bralefen.sdk.hjbase.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces and resources looked up by name.
 */
public class GlobalFunctions {

    /** The light typeface of the SDK's texts (the system's light sans). */
    public static Typeface getLightTypeface() {
        // Typeface.create falls back to the default family when the name is unknown on the device.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /** The typeface of level numbers (the system's condensed bold sans). */
    public static Typeface getGlobalLevelNumber() {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    /** Id of the drawable of that name in the app's resources; 0 when there is none. */
    public static int getDrawableRes(Context context, String name) {
        // Looks in the host app's package, so the drawable must be in the app or merged into it; a
        // name lookup is slower than an R constant.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
