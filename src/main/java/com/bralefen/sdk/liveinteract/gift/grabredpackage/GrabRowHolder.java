package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the red packet result list, and the row type they were built for.
 */
class GrabRowHolder {
	/**
	 * One of GrabRow's viewType values: 1, 2 or 3.
	 */
	int type;
	int position;
	ImageView avatarView;
	TextView numView;
	TextView nameView;
}
