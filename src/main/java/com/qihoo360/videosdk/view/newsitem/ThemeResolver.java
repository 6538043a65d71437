/*
 * Reads colors and drawables for feed items from a theme's NewsSDKTheme attributes. Each getter
 * obtains the styled attributes, takes one value with a fallback and recycles the array. If
 * obtaining the array throws, colors come back as 0 and drawables as null, and NewsItemBinder
 * treats a 0 color as keeping the default it already set.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.qihoo360.videosdk.R;

public class ThemeResolver {

    /**
     * Returns the main title color: the theme's value, or opaque #2c2c2c when the attribute is
     * absent, matching the unread default in applyTextColorByStyle.
     */
    public static int getFontColor(Context context, int theme) {
        int result = 0;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
            result = 0;
        } else {
            // The fallback 0xFF2C2C2C is fully opaque. Since it is
            // non-zero, a caller that checks for 0 will still apply it.
            int commonFontColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_common_font_color, 0xFF2C2C2C);
            result = commonFontColor;
            array.recycle();
        }
        return result;
    }

    /**
     * Returns the read title color, falling back to opaque #878787, the same gray set by the read
     * style.
     */
    public static int getReadFontColor(Context context, int theme) {
        int result = 0;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
            result = 0;
        } else {
            int readFontColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_common_font_color_hasread, 0xFF878787);
            result = readFontColor;
            array.recycle();
        }
        return result;
    }

    /**
     * Returns the secondary color for source, time and comment count, also falling back to opaque
     * #878787.
     */
    public static int getSecondLevelFontColor(Context context, int theme) {
        int result = 0;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
            result = 0;
        } else {
            int readFontColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_common_font_color_second_level, 0xFF878787);
            result = readFontColor;
            array.recycle();
        }
        return result;
    }

    /**
     * Returns the ignore background color, opaque white when the theme does not set it.
     */
    public static int getIgnoreBgColor(Context context, int theme) {
        int result = 0;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
            result = 0;
        } else {
            result = array.getColor(R.styleable.NewsSDKTheme_newssdk_common_ignore_bg, 0xFFFFFFFF);
            array.recycle();
        }
        return result;
    }

    /**
     * Unlike the color getters there is no fallback, so a theme without this attribute also yields
     * null.
     */
    public static Drawable getIgnoreTopDrawable(Context context, int theme) {
        Drawable result = null;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
        } else {
            result = array.getDrawable(R.styleable.NewsSDKTheme_newssdk_common_ignore_top);
            array.recycle();
        }
        return result;
    }

    /**
     * Same lookup as the top drawable, for the bottom attribute.
     */
    public static Drawable getIgnoreBottomDrawable(Context context, int theme) {
        Drawable result = null;
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(theme, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
        }
        if (null == array) {
        } else {
            result = array.getDrawable(R.styleable.NewsSDKTheme_newssdk_common_ignore_bottom);
            array.recycle();
        }
        return result;
    }
}
