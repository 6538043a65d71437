/*
 * A TextView that shows a user's level badge, styled by the new-icon preference switch. The
 * constructors apply base styling once. setLevel then picks the background for a level, or the
 * official badge. In the new style the level number is drawn as text over a background for its
 * ten-level tier. In the old style a drawable is looked up by the name "level_" plus the level,
 * with a fallback.
 */
package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.GlobalFunctions;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

/**
 * 用户等级标识
 * 
 */
public class UserLevelView extends TextView {
	
	/**
	 * Every constructor ends in applyStyle, so the base look is set before any setLevel call.
	 */
	public UserLevelView(Context context) {
		super(context);
		applyStyle(context);
	}

	public UserLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(context);

	}

	public UserLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(context);
	}

	/**
	 * Skipped in edit mode, so a layout preview never calls PreferenceManager or GlobalFunctions.
	 * The new style sets a white 9sp number, right-aligned and vertically centred, over the
	 * first-tier background. The old style only sets the first-level background.
	 */
	private void applyStyle(Context context){
		if(!isInEditMode()){
			if(PreferenceManager.getNewLevelIconSwitch()){
				setTypeface(GlobalFunctions.getGlobalLevelNumber());
				setTextColor(Color.WHITE);
				setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				setTextSize(9);
				setBackgroundResource(R.drawable.hj_ui_nlevel_1);
			}else{
				setBackgroundResource(R.drawable.hj_ui_level_1);
			}
		}
	}
	
	/**
	 * Treats the user as non-official.
	 */
	public void setLevel(int level) {
		setLevel(level,false);
	}

	/**
	 *@param level 等级
	 *@param isOfficial 是否是官方账号，是官方账号就不显示等级了
	 * */
	public void setLevel(int level , boolean isOfficial) {
		// Official accounts are shown with the official background and no level text; padding
		// keeps whatever a previous call set.
		if(isOfficial){
			setVisibility(View.VISIBLE);
			setText("");
			setBackgroundResource(R.drawable.hj_ui_level_official);
		}else{
			// Below level 1 the view is hidden, but the steps below still run, so it keeps an
			// updated background while gone.
			if (level < 1) {
				setVisibility(View.GONE);
			}else{
				setVisibility(View.VISIBLE);
			}
			// The switch is read again on each call and not stored. Typeface, colour and size come
			// only from applyStyle.
			if(PreferenceManager.getNewLevelIconSwitch()){
				int levelImg = R.drawable.hj_ui_nlevel_1;
				int padding = 20;

				// Each tier covers ten levels, and the right padding shrinks as the number gains
				// digits. Levels 1 to 9 get padding 20, 10 to 99 get 12, and 100 and up get 8. For
				// example, level 35 falls in 30 to 39, so it gets nlevel_4 with padding 12. Every
				// level from 230 up shares nlevel_24.
				if(level < 10){
					levelImg = R.drawable.hj_ui_nlevel_1;
				}else if(level >= 10 && level < 20){
					levelImg = R.drawable.hj_ui_nlevel_2;
					padding = 12;
				}else if(level >= 20 && level < 30){
					levelImg = R.drawable.hj_ui_nlevel_3;
					padding = 12;
				}else if(level >= 30 && level < 40){
					levelImg = R.drawable.hj_ui_nlevel_4;
					padding = 12;
				}else if(level >= 40 && level < 50){
					levelImg = R.drawable.hj_ui_nlevel_5;
					padding = 12;
				}else if(level >= 50 && level < 60){
					levelImg = R.drawable.hj_ui_nlevel_6;
					padding = 12;
				}else if(level >= 60 && level < 70){
					levelImg = R.drawable.hj_ui_nlevel_7;
					padding = 12;
				}else if(level >= 70 && level < 80){
					levelImg = R.drawable.hj_ui_nlevel_8;
					padding = 12;
				}else if(level >= 80 && level < 90){
					levelImg = R.drawable.hj_ui_nlevel_9;
					padding = 12;
				}else if(level >= 90 && level < 100){
					levelImg = R.drawable.hj_ui_nlevel_10;
					padding = 12;
				}else if(level >= 100 && level < 110){
					levelImg = R.drawable.hj_ui_nlevel_11;
					padding = 8;
				}else if(level >= 110 && level < 120){
					levelImg = R.drawable.hj_ui_nlevel_12;
					padding = 8;
				}else if(level >= 120 && level < 130){
					levelImg = R.drawable.hj_ui_nlevel_13;
					padding = 8;
				}else if(level >= 130 && level < 140){
					levelImg = R.drawable.hj_ui_nlevel_14;
					padding = 8;
				}else if(level >= 140 && level < 150){
					levelImg = R.drawable.hj_ui_nlevel_15;
					padding = 8;
				}else if(level >= 150 && level < 160){
					levelImg = R.drawable.hj_ui_nlevel_16;
					padding = 8;
				}else if(level >= 160 && level < 170){
					levelImg = R.drawable.hj_ui_nlevel_17;
					padding = 8;
				}else if(level >= 170 && level < 180){
					levelImg = R.drawable.hj_ui_nlevel_18;
					padding = 8;
				}else if(level >= 180 && level < 190){
					levelImg = R.drawable.hj_ui_nlevel_19;
					padding = 8;
				}else if(level >= 190 && level < 200){
					levelImg = R.drawable.hj_ui_nlevel_20;
					padding = 8;
				}else if(level >= 200 && level < 210){
					levelImg = R.drawable.hj_ui_nlevel_21;
					padding = 8;
				}else if(level >= 210 && level < 220){
					levelImg = R.drawable.hj_ui_nlevel_22;
					padding = 8;
				}else if(level >= 220 && level < 230){
					levelImg = R.drawable.hj_ui_nlevel_23;
					padding = 8;
				}else if(level >= 230){
					levelImg = R.drawable.hj_ui_nlevel_24;
					padding = 8;
				}else{
					padding = 12;
				}

				setBackgroundResource(levelImg);
				setText(String.valueOf(level));
				// Padding is in pixels: the right side comes from the tier, and the bottom is a
				// fixed 7.
				setPadding(0 , 0 , padding , 7);
			}else{
				// Old-style names stop at 120, so level 150 looks up "level_120".
				if(level > 120)
					level = 120;

				int id = GlobalFunctions.getDrawableRes(getContext(), "level_" + level);
				// An id of 0 is taken as no drawable found for that name, and the first-level
				// background is used instead.
				if (id == 0) {
					id = R.drawable.hj_ui_level_1;
				}

				setBackgroundResource(id);
			}
		}
	}
}
