/*
 * Translates between the font-size and image-loading settings stored through AppSettings and the
 * row positions and labels the list dialogs use. It also reads and writes the push flag. Font size
 * is stored as one of four size values and shown as a position from 0 to 3. getFontSizeIndex and
 * setFontSizeIndex convert in each direction and fall back to the normal size for unknown input.
 * The image-loading setting is stored as the row position itself, and its label lookups reset the
 * stored value to 0 when it falls past the end of the option list.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NamedCount;
import com.jaltelio.toutiao.bean.TagCount;
import com.jaltelio.toutiao.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SettingsHelper {

    /**
     * Row positions in the font-size list, matching the order in which buildFontSizeOptions adds
     * the options.
     */
    public static final int FONT_INDEX_SMALL = 0;
    public static final int FONT_INDEX_NORMAL = 1;
    public static final int FONT_INDEX_LARGE = 2;
    public static final int FONT_INDEX_XLARGE = 3;

    /**
     * Values actually stored for each font size; each pairs with the index of the same name.
     */
    public static final int FONT_SIZE_SMALL = 75;
    public static final int FONT_SIZE_NORMAL = 100;
    public static final int FONT_SIZE_LARGE = 125;
    public static final int FONT_SIZE_XLARGE = 150;

    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;

    /**
     * Builds a fresh list on each call, smallest first, so position 0 holds FONT_SIZE_SMALL and
     * position 3 holds FONT_SIZE_XLARGE; each entry carries its label string and its stored size
     * as the count.
     */
    public static List<TagCount> buildFontSizeOptions(Context context) {
        List<TagCount> fontSizes = new ArrayList<TagCount>();
        TagCount small = new TagCount();
        small.setLabel(context.getResources().getString(R.string.left_count_text));
        small.setCount(FONT_SIZE_SMALL);
        fontSizes.add(small);
        TagCount normal = new TagCount();
        normal.setLabel(context.getResources().getString(R.string.left_Icon_text));
        normal.setCount(FONT_SIZE_NORMAL);
        fontSizes.add(normal);
        TagCount large = new TagCount();
        large.setLabel(context.getResources().getString(R.string.right_Icon_text));
        large.setCount(FONT_SIZE_LARGE);
        fontSizes.add(large);
        TagCount xlarge = new TagCount();
        xlarge.setLabel(context.getResources().getString(R.string.match_parent_icon_text));
        xlarge.setCount(FONT_SIZE_XLARGE);
        fontSizes.add(xlarge);
        return fontSizes;
    }

    public static int getFontSizeIndex() {
        // Starts from the normal index, so both a stored 100 and any value outside the four sizes
        // map to 1; for example a stored 150 gives 3, while a stored 90 gives 1.
        int selectedIndex = FONT_INDEX_NORMAL;
        int storedFontSize = AppSettings.getNoRecoveryInt("setting_font_size");
        switch (storedFontSize) {
            case FONT_SIZE_SMALL:
                selectedIndex = FONT_INDEX_SMALL;
                break;
            case FONT_SIZE_LARGE:
                selectedIndex = FONT_INDEX_LARGE;
                break;
            case FONT_SIZE_XLARGE:
                selectedIndex = FONT_INDEX_XLARGE;
                break;
            default:
                break;
        }
        return selectedIndex;
    }

    public static String getFontSizeLabel(Context context) {
        String labelValue;
        int fontSize = AppSettings.getNoRecoveryInt("setting_font_size");
        // Same mapping as getFontSizeIndex, but it yields the label string; an unknown stored
        // value gets the normal label.
        switch (fontSize) {
            case SettingsHelper.FONT_SIZE_SMALL:
                // Small
                labelValue = context.getResources().getString(R.string.left_count_text);
                break;
            case SettingsHelper.FONT_SIZE_NORMAL:
                // Normal
                labelValue = context.getResources().getString(R.string.left_Icon_text);
                break;
            case SettingsHelper.FONT_SIZE_LARGE:
                // Large
                labelValue = context.getResources().getString(R.string.right_Icon_text);
                break;
            case SettingsHelper.FONT_SIZE_XLARGE:
                // Extra Large
                labelValue = context.getResources().getString(R.string.match_parent_icon_text);
                break;
            default:
                labelValue = context.getResources().getString(R.string.left_Icon_text);
                break;
        }
        return labelValue;
    }

    public static void setFontSizeIndex(int index) {
        // Inverse of getFontSizeIndex: index 2 stores 125, and index 1 or any out-of-range index
        // stores 100.
        int storedFontSize = FONT_SIZE_NORMAL;
        switch (index) {
            case FONT_INDEX_SMALL:
                storedFontSize = FONT_SIZE_SMALL;
                break;
            case FONT_INDEX_LARGE:
                storedFontSize = FONT_SIZE_LARGE;
                break;
            case FONT_INDEX_XLARGE:
                storedFontSize = FONT_SIZE_XLARGE;
                break;

            default:
                break;
        }
        AppSettings.setNoRecoveryInt("setting_font_size", storedFontSize);
    }

    /**
     * Three options in the order never, always, mobile. The stored setting is a position in this
     * order; the count values from the integer resources are carried along but not read by the
     * lookups below.
     */
    public static List<NamedCount> buildMobileImageOptions(Context context) {
        List<NamedCount> mobileImages = new ArrayList<NamedCount>();
        NamedCount loadNever = new NamedCount();
        loadNever.setName(context.getResources().getString(R.string.never_display));
        loadNever.setCount(context.getResources().getInteger(R.integer.code_15));
        mobileImages.add(loadNever);
        NamedCount loadAlways = new NamedCount();
        loadAlways.setName(context.getResources().getString(R.string.always_display));
        loadAlways.setCount(context.getResources().getInteger(R.integer.code_17));
        mobileImages.add(loadAlways);
        NamedCount load3G = new NamedCount();
        load3G.setName(context.getResources().getString(R.string.mobile_display));
        load3G.setCount(context.getResources().getInteger(R.integer.code_16));
        mobileImages.add(load3G);
        return mobileImages;
    }

    public static int getMobileImageSetting() {
        // The dialogs use the returned value as a row position in the list from
        // buildMobileImageOptions.
        return AppSettings.getNoRecoveryInt("setting_mobile_image");
    }

    public static void setMobileImageSetting(int setting) {
        AppSettings.setNoRecoveryInt("setting_mobile_image", setting);
    }

    public static String getMobileImageLabel(Context context, int index) {
        String label;
        List<NamedCount> values = buildMobileImageOptions(context);
        int size = values.size();
        // With the three options, indexes 0 to 2 return a name. Index 3 or higher takes the else
        // branch, which also rewrites the stored setting to 0 even though this is a read.
        if (size > 0 && index < size) {
            label = values.get(index).getName();
        } else {
            // stores the index of never_display
            AppSettings.setNoRecoveryInt("setting_mobile_image", 0);
            label = context.getResources().getString(R.string.never_display);
        }
        return label;
    }

    public static String getCurrentMobileImageLabel(Context context) {
        String label;
        // Same lookup as getMobileImageLabel, but the index is read from the stored setting.
        int index = AppSettings.getNoRecoveryInt("setting_mobile_image");
        List<NamedCount> values = buildMobileImageOptions(context);
        int size = values.size();
        if (size > 0 && index < size) {
            label = values.get(index).getName();
        } else {
            // stores the index of never_display
            AppSettings.setNoRecoveryInt("setting_mobile_image", 0);
            label = context.getResources().getString(R.string.never_display);
        }
        return label;
    }

    public static boolean isPushEnabled() {
        return AppSettings.getNoRecoveryBoolean("setting_push", true);
    }

    public static void setPushEnabled(boolean enable) {
        AppSettings.setNoRecoveryBoolean("setting_push", enable);
    }
}
