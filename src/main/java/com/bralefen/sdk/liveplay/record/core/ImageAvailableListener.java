/*
 * Runs on the capture handler for each image the ImageReader produces and decides whether that
 * image becomes a frame. An image is dropped while the recorder is not both started and prepared.
 * It is also dropped when too little time has passed since the last kept image for the configured
 * fps, and while the skip count has not been reached. A kept image is wrapped in a Frame over its
 * first plane, handed synchronously to the recorder's frameListener, and then closed. The third
 * counted image is also saved as the cover. lastFrameTime and frameCount live on the recorder, and
 * its resetState clears them.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

// SCREEN CAPTURE THREAD!
class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final ScreenVideoRecorder recorder;

    ImageAvailableListener(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = null;
        try {
            // acquireLatestImage returns only the newest image and discards older ones, so a slow
            // callback skips frames instead of queuing them; null means nothing new has arrived.
            image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Both flags are required: started is set in doStart, but prepared is set only once the
        // encoder has started in onCtrlPrepared.
        if (!recorder.started.get() || !recorder.prepared.get()) {
            image.close();

            } else {
            // The first image only records its time; it is not throttled, but it is still counted
            // below.
            if (recorder.lastFrameTime == 0) {
                recorder.lastFrameTime = System.currentTimeMillis();
            } else {
                long now = System.currentTimeMillis();
                long ts = now - recorder.lastFrameTime;
                // Minimum gap in ms, e.g. fps 15 gives 1000 / 15 = 66; fps must be nonzero.
                long threshold = 1000 / recorder.fps;
                ScreenVideoRecorder.log("onImageAvailable =========== ts diff = " + ts);
                if (ts < threshold) {
                    image.close();
                    ScreenVideoRecorder.log("onImageAvailable frame discard");

                    return;
                }
                recorder.lastFrameTime = System.currentTimeMillis();
            }
            // Only images that pass throttling are counted. With skipFrames 2, the image counted
            // as 1 is dropped and delivery starts at count 2.
            recorder.frameCount++;
            if (recorder.frameCount < recorder.skipFrames) {
                image.close();
                ScreenVideoRecorder.log("onImageAvailable frame discard");
            } else {
                final Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                // Row stride in bytes, which can exceed width × 4 because of row padding.
                int rowPadding = planes[0].getRowStride();
                Frame frame = Frame.obtainVideo().setBuffer(buffer)
                        .setOffset(recorder.getRowOffset(rowPadding))
                        .setHeight(image.getHeight())
                        .setWidth(image.getWidth())
                        .setRowStride(rowPadding)
                        .setTimestamp(System.currentTimeMillis());
                // The third frame is used as the cover image.
                if (recorder.frameCount == 3) {
                    recorder.saveCoverImage(frame);
                }
                // The buffer belongs to the Image, which is closed right after this call, so the
                // listener must finish reading it before it returns.
                recorder.frameListener.onFrame(frame);
                image.close();
            }
        }
    }
}
