/*
 * Shared Universal Image Loader options for gift icons: the default gift drawable stands in while
 * loading, for empty URIs and on failure, and images are cached in memory and on disk.
 */
package com.bralefen.sdk.liveinteract.gift;

import com.bralefen.sdk.base.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GiftImageOptions {
	
	public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.live_interact_gift_default)
	.showImageForEmptyUri(R.drawable.live_interact_gift_default)
	.showImageOnFail(R.drawable.live_interact_gift_default)
	.cacheInMemory(true).cacheOnDisk(true).build();
	
}
