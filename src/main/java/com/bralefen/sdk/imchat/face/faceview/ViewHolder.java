package com.bralefen.sdk.imchat.face.faceview;

import android.view.View;
import android.widget.ImageView;

/**
 * The Class ViewHolder.
 * 
 */
public class ViewHolder {

	/** The icon. */
	public ImageView icon;

	/** The vip icon. */
	public ImageView vipIcon;

	/** The container. */
	public View container;
}
