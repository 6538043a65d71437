package com.bralefen.sdk.liveinteract.gift.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Starts the big-gift animation once its image is ready; a failed load still plays it with the
 * failure image.
 */
class GiftImageLoadListener extends SimpleImageLoadingListener {
	final BigGiftAnimView view;

	GiftImageLoadListener(BigGiftAnimView view) {
		this.view = view;
	}

	/**
	 * Success and failure both reset the view, so the animation starts either way. A cancelled
	 * load does neither, because SimpleImageLoadingListener leaves that empty.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
		view.resetPosition();
	}

	@Override
	public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
		view.resetPosition();
	}
}
