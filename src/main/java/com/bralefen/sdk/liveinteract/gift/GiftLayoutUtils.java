/*
 * Computes pixel sizes for the gift panel from dimension resources and the screen width, reading
 * them through the app context on every call. An item is a fifth of the screen wide and five
 * quarters of that tall, and the panel height adds two item rows to the bottom bar, indicator and
 * top padding.
 */
package com.bralefen.sdk.liveinteract.gift;

import android.util.DisplayMetrics;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;

public class GiftLayoutUtils {
	
	public static int getPanelHeight() {
		return getBottomBarHeight() + getTwoItemHeights() + getIndicatorHeight() + getTopPaddingHeight();
	}
	
	public static int getBottomBarHeight() {
		int height = AppConfig.getAppContext().getResources()
				.getDimensionPixelSize(R.dimen.hj_ui_gift_bottom_bar_height);
		return height;
	}
	
	public static int getTopPaddingHeight() {
		int height = AppConfig.getAppContext().getResources()
				.getDimensionPixelSize(R.dimen.hj_ui_gift_top_padding_height);
		return height;
	}
	
	public static int getTwoItemHeights() {
		return getItemHeight() * 2;
	}
	
	public static int getItemHeight() {
		// Example: a 1080 px screen gives width 216 and height 216 * 5 / 4 = 270, so the two rows
		// take 540.
		return getItemWidth() * 5 / 4;
	}
	
	public static int getItemWidth() {
		DisplayMetrics metrics = AppConfig.getAppContext().getResources().getDisplayMetrics();
		return metrics.widthPixels / 5;
	}
	
	public static int getIndicatorHeight() {
		int height = AppConfig.getAppContext().getResources()
				.getDimensionPixelSize(R.dimen.hj_ui_gift_indicator_height);
		return height;
	}
	
}
