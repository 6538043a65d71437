package com.jaltelio.toutiao.fragment;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's screen capture under Robolectric: a granted permission gives a
 * projection whose virtual display is a plain frame source (a solid colour, another one per
 * frame, drawn into the display's surface every 200 ms until the projection stops).
 */
public class StandInScreenCapture {

    @Implements(MediaProjectionManager.class)
    public static class ProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            if (resultCode != Activity.RESULT_OK || resultData == null) {
                return null;
            }
            return Shadow.newInstance(MediaProjection.class, new Class<?>[]{Context.class, IMediaProjection.class},
                    new Object[]{RuntimeEnvironment.getApplication(), null});
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        private volatile boolean stopped;

        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl) {
        }

        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        }

        /**
         * Drops the callback without storing it, so unlike Android no onStop ever reaches it, even
         * after stop().
         */
        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                final Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            new Thread(() -> {
                for (int frame = 0; !stopped; frame++) {
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawColor(0xFF000000 | (frame * 0x203040 & 0xFFFFFF));
                    surface.unlockCanvasAndPost(canvas);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "screen").start();
            // Returns null where Android returns the created VirtualDisplay; the thread draws a
            // colour that changes each frame into the given surface instead of the screen's
            // content, ignoring the flags and callbacks.
            return null;
        }

        @Implementation
        protected void stop() {
            stopped = true;
        }
    }

    /**
     * The screen's frames as Robolectric's image reader hands them out, with the one RGBA plane it
     * leaves to the device (rows of width * 4 bytes, filled with the frame's grey level).
     */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        private static int count;

        @RealObject
        private Object image;

        private ImageReader reader() {
            return ReflectionHelpers.getField(image, "this$0");
        }

        @Implementation
        protected int getWidth() {
            return reader().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return reader().getHeight();
        }

        @Implementation
        protected int getFormat() {
            return reader().getImageFormat();
        }

        @Override
        public void setTimeStamp(long timestamp) {
            ReflectionHelpers.setField(image, "mTimestamp", timestamp);
        }

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            int stride = reader().getWidth() * 4;
            ByteBuffer pixels = ByteBuffer.allocateDirect(stride * reader().getHeight());
            // Unlike Android, each plane holds one byte value, not captured pixels; it rises by 16
            // per image and repeats every 16 images, and the count is shared by all readers.
            byte grey = (byte) (count++ * 16);
            while (pixels.hasRemaining()) {
                pixels.put(grey);
            }
            pixels.rewind();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object[] planes = (Object[]) Array.newInstance(planeClass, 1);
            planes[0] = ReflectionHelpers.callConstructor(planeClass,
                    ReflectionHelpers.ClassParameter.from(image.getClass(), image),
                    ReflectionHelpers.ClassParameter.from(int.class, stride),
                    ReflectionHelpers.ClassParameter.from(int.class, 4),
                    ReflectionHelpers.ClassParameter.from(ByteBuffer.class, pixels));
            return planes;
        }
    }
}
