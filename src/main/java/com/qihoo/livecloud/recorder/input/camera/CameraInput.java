/*
 * Feeds camera preview frames through a buffer-recycling pipeline: the camera fills one of its
 * callback buffers, the preview callback queues it and submits a task to a single-thread executor,
 * and the task watermarks the frame, passes it to doCallback with the preview width and height,
 * and returns the buffer to the camera. The encoding flag decides whether frames take this path or
 * go straight back to the camera. init, start, stop and the preview callback lock the same
 * instance, so a frame is never queued while stop is tearing the executor and queue down.
 */
package com.qihoo.livecloud.recorder.input.camera;

import android.hardware.Camera;

import com.qihoo.livecloud.recorder.input.BaseInput;
import com.qihoo.livecloud.recorder.input.WaterMarker;
import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.tools.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CameraInput extends BaseInput {
    private static final String TAG = "CameraInput";

    ExecutorService mVideoEncodeExecutor;
    /**
     * Capacity 10 is above the six buffers one init hands the camera.
     */
    LinkedBlockingQueue<byte[]> mDataQueue;
    private Camera.PreviewCallback mPreviewCallback = null;

    /**
     * Volatile because the camera callback thread and the executor thread both read it.
     */
    volatile boolean isEncoding = false;

    int videoWidth = 0;
    int videoHeight = 0;

    @Override
    public boolean init(MediaSettings inputSetting) {
        if (inputSetting == null) {
            return false;
        }

        if (inputSetting.getCamera() == null) {
            return false;
        }

        // Re-init stops the executor, which waits for queued tasks, and drops the queue, so
        // initCameraSettings builds a fresh one.
        boolean encodingState = false;
        if (this.inputSetting != null) {

            encodingState = isEncoding;
            stop();

        }

        this.inputSetting = inputSetting;
        videoWidth = 0;
        videoHeight = 0;

        initCameraSettings();

        if (mVideoEncodeExecutor == null) {
            mVideoEncodeExecutor = Executors.newSingleThreadExecutor();
        }

        // 之前在编码，重置编码状态
        if (encodingState) {
            start();
        }

        return true;
    }

    @Override
    public void unInit() {
    }

    private void initCameraSettings() {
        Camera.Parameters parameters = inputSetting.getCamera().getParameters();
        Camera.Size size = parameters.getPreviewSize();
        videoWidth = size.width;
        videoHeight = size.height;

        initPreviewCallback();

        // 先清空旧的回调
        inputSetting.getCamera().setPreviewCallback(null);
        // With setPreviewCallbackWithBuffer the camera fills only buffers it was given, so each
        // buffer must come back through addCallbackBuffer or frames stop arriving.
        inputSetting.getCamera().setPreviewCallbackWithBuffer(mPreviewCallback);

        // 添加回调缓冲区
        int yuvBufferSize = inputSetting.getSourceWidth() * inputSetting.getSourceHeight() * 3 / 2;
        // Each buffer holds 1.5 bytes per pixel of the settings' source size, for example 1280 *
        // 720 * 3 / 2 = 1382400 bytes, while the watermark and doCallback use the camera's preview
        // size.
        int numBuffers = 6;
        for (int i = 0; i < numBuffers; ++i) {
            final byte[] raw = new byte[yuvBufferSize];
            inputSetting.getCamera().addCallbackBuffer(raw);
        }

        if (mDataQueue == null) {
            mDataQueue = new LinkedBlockingQueue<>(10);
        } else {
            mDataQueue.clear();
        }
    }

    @Override
    public synchronized void start() {
        // Rebuilds what stop discarded, so start after stop works without a new init.
        if (mVideoEncodeExecutor == null) {
            mVideoEncodeExecutor = Executors.newSingleThreadExecutor();
        }
        if (mDataQueue == null) {
            mDataQueue = new LinkedBlockingQueue<>(10);
        }
        isEncoding = true;
    }

    @Override
    public synchronized void stop() {
        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "video stop start");
        }

        isEncoding = false;

        if (mVideoEncodeExecutor != null) {
            mVideoEncodeExecutor.shutdown();
            try {
                mVideoEncodeExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mVideoEncodeExecutor = null;
        }

        // The queue is dropped here and rebuilt by init or start.
        if (mDataQueue != null) {
            mDataQueue.clear();
            mDataQueue = null;
        }

        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "video stop end");
        }

    }

    private void initPreviewCallback() {
        if (mPreviewCallback == null) {
            mPreviewCallback = new Camera.PreviewCallback() {

                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // This is the lock start and stop hold, so once stop clears the flag no task
                    // is submitted to the shut executor.
                    synchronized (CameraInput.this) {
                        // 返回的字段不为空，又没停止编码，开始编码
                        if (data != null && isEncoding) {
                            mDataQueue.offer(data);
                            mVideoEncodeExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Once encoding stops, a task skips its frame and hands that
                                    // buffer straight back to the camera.
                                    if (isEncoding) {
                                        // The one executor thread polls frames in arrival order,
                                        // and each task polls once for the offer made with it.
                                        byte[] croppedData = mDataQueue.poll();

                                        // 加水印
                                        WaterMarker.addWaterMark(croppedData, videoWidth, videoHeight);

                                        doCallback(croppedData, videoWidth, videoHeight);

                                        // 归还回调缓冲区
                                        inputSetting.getCamera().addCallbackBuffer(croppedData);
                                    } else {
                                        // stop waits for these tasks before dropping the queue, so
                                        // each queued buffer returns to the camera.
                                        inputSetting.getCamera().addCallbackBuffer(mDataQueue.poll());
                                    }
                                }
                            });
                        } else if (data != null) {
                            // Without encoding, the buffer goes back at once so the camera keeps
                            // its full set.
                            camera.addCallbackBuffer(data);
                        }
                    }

                }
            };
        }
    }
}
