/*
 * Renders the closing card of a recorded video: a translucent dark frame of the recorder's output
 * size with author and producer names and ids, two asset logos and the current date, saved to the
 * end-logo path. Once the file is written it sets the recorder's surfaceReady flag, so the card
 * exists on disk before anything waiting on that flag proceeds.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.hjbase.utils.GlobalFunctions;
import com.bralefen.sdk.hjbase.utils.JobWorker;
import com.bralefen.sdk.liveplay.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class EndCardTask extends JobWorker.Task<Void> {

    final ScreenVideoRecorder recorder;

    EndCardTask(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Void doInBackground() {

        String endCardPath = ScreenVideoRecorder.getEndLogoPath();
        File endCardFile = new File(endCardPath);
        // Any previous card is removed first, so the file at this path reflects the current user
        // and source.
        if(endCardFile.exists()) {
            endCardFile.delete();
        }

        Bitmap bitmap = Bitmap.createBitmap(
            recorder.outWidth, recorder.outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Alpha 178 of 255 gives a black fill of roughly 70% opacity over the transparent bitmap.
        canvas.drawARGB(178, 0, 0, 0);
        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setTypeface(GlobalFunctions.getLightTypeface());
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // With CENTER alignment the x passed to drawText is the text's horizontal midpoint, so
        // outWidth / 2 centres every line; the y values are baselines in pixels.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22f);
        canvas.drawText(ScreenVideoRecorder.getContext().getString(R.string.hj_ui_liveplay_record_end_author),
                        recorder.outWidth / 2,
                        100,
                        paint);
        paint.setTextSize(32f);
        // Name and id lines are skipped when null or empty, which leaves a gap at their fixed
        // baseline instead of moving later lines up.
        if(!TextUtils.isEmpty(recorder.userName)) {
            canvas.drawText(recorder.userName, recorder.outWidth / 2, 140, paint);
        }
        paint.setTextSize(20f);
        if(!TextUtils.isEmpty(recorder.userId)) {
            canvas.drawText(ScreenVideoRecorder.getContext().getString(
                R.string.hj_ui_liveplay_record_end_author_id) + recorder.userId,
                            recorder.outWidth / 2,
                            180,
                            paint);
        }

        paint.setTextSize(22f);
        canvas.drawText(ScreenVideoRecorder.getContext().getString(R.string.hj_ui_liveplay_record_end_producer),
                        recorder.outWidth / 2,
                        260,
                        paint);
        paint.setTextSize(32f);
        if(!TextUtils.isEmpty(recorder.sourceName)) {
            canvas.drawText(recorder.sourceName, recorder.outWidth / 2, 300, paint);
        }
        paint.setTextSize(20f);
        if(!TextUtils.isEmpty(recorder.sourceId)) {
            canvas.drawText(ScreenVideoRecorder.getContext().getString(
                R.string.hj_ui_liveplay_record_end_producer_id) + recorder.sourceId,
                            recorder.outWidth / 2,
                            340,
                            paint);
        }

        // Both logos are drawn 212 pixels wide and centred: with outWidth 640, padding is 214 and
        // the target spans x 214 to 426. Each height keeps the asset's aspect ratio, e.g. a 424 by
        // 100 logo becomes 100 * 212 / 424 = 50 pixels tall.
        int padding = (recorder.outWidth - 212) / 2;
        Bitmap defaultLogo = recorder.loadAssetBitmap("localvideo_endthinks_in_video.png");
        canvas.drawBitmap(defaultLogo, new Rect(
            0, 0, defaultLogo.getWidth(), defaultLogo.getHeight()), new Rect(
                          padding,
                          460,
                          recorder.outWidth - padding,
                          460 + defaultLogo.getHeight() * 212 / defaultLogo.getWidth()), paint);
        // The asset bitmap is recycled right after drawing, since its pixels are already on the
        // canvas.
        defaultLogo.recycle();
        defaultLogo = recorder.loadAssetBitmap("localvideo_endlogo_in_video.png");
        canvas.drawBitmap(defaultLogo, new Rect(
            0, 0, defaultLogo.getWidth(), defaultLogo.getHeight()), new Rect(
                          padding,
                          490,
                          recorder.outWidth - padding,
                          490 + 212 * defaultLogo.getHeight() / defaultLogo.getWidth()), paint);
        defaultLogo.recycle();

        Calendar cal = Calendar.getInstance();
        // The date pattern comes from a string resource and is formatted with the Chinese locale.
        SimpleDateFormat parser = new SimpleDateFormat(
            ScreenVideoRecorder.getContext().getString(R.string.hj_ui_liveplay_record_end_date), Locale.CHINA);
        String dateString = parser.format(cal.getTime());
        paint.setTextSize(18f);
        canvas.drawText(dateString, recorder.outWidth / 2, 590, paint);
        BitmapUtils.saveBitmapToDisk(endCardPath, bitmap);
        bitmap.recycle();
        recorder.surfaceReady.set(true);
        return null;
    }
}
