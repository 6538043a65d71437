/*
 * Crops the given frame bitmap to the recorder's output region and writes it as a PNG to the
 * recorder's cover path, running as a JobWorker task.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.graphics.Bitmap;

import com.bralefen.sdk.hjbase.utils.JobWorker;

import java.io.FileOutputStream;

class CoverSaveTask extends JobWorker.Task<Void> {

    final ScreenVideoRecorder recorder;
    final Bitmap              bitmap;

    CoverSaveTask(ScreenVideoRecorder recorder, boolean inWorkerThread, Bitmap bitmap) {
        super(inWorkerThread);
        this.recorder = recorder;
        this.bitmap = bitmap;
    }

    @Override
    public Void doInBackground() {
        // The region starts at recorder.cropOffset and spans outWidth by outHeight, and it must
        // fit inside the source bitmap. createBitmap sits outside the try, so a region that does
        // not fit throws out of the task instead of being logged.
        Bitmap scaled = Bitmap.createBitmap(bitmap,
                                            recorder.cropOffset.x,
                                            recorder.cropOffset.y,
                                            recorder.outWidth,
                                            recorder.outHeight,
                                            null,
                                            false);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(recorder.coverPath);
            scaled.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            recorder.closeQuietly(fos);
        }
        return null;
    }
}
