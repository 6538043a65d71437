/*
 * Decodes the watermark asset and stores its width, height and raw pixels in a direct buffer on
 * the recorder.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.graphics.Bitmap;

import com.bralefen.sdk.hjbase.utils.JobWorker;

import java.nio.ByteBuffer;

class LoadWatermarkTask extends JobWorker.Task<Void> {

    final ScreenVideoRecorder recorder;

    LoadWatermarkTask(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Void doInBackground() {
        Bitmap overlay = recorder.loadAssetBitmap("live_watermark.png");
        recorder.overlayWidth = overlay.getWidth();
        recorder.overlayHeight = overlay.getHeight();
        // Four bytes per pixel, e.g. a 100 by 40 image needs 16000 bytes; the bitmap is recycled
        // once its pixels are copied.
        recorder.overlayBuffer = ByteBuffer.allocateDirect(
            overlay.getWidth() * overlay.getHeight() * 4);
        overlay.copyPixelsToBuffer(recorder.overlayBuffer);
        overlay.recycle();
        return null;
    }
}
