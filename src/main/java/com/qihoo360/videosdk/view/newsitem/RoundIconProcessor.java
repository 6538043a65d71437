/*
 * Image-loader post-processor that turns each decoded icon into a round bitmap before it is
 * displayed.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.qihoo360.videosdk.util.DrawableUtil;

final class RoundIconProcessor implements BitmapProcessor {
    @Override
    public Bitmap process(Bitmap src) {
        return DrawableUtil.toRoundBitmap(src, 0, 0);
    }

}
