/*
 * Starts ActivityPhotoSourceChoose and taps its pick view. It checks that the activity asks for an
 * image with ACTION_PICK, and that, given a gallery result pointing at a file, it finishes with
 * RESULT_OK and that file's path in the file extra.
 */
package com.bralefen.sdk.hjbaseui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bralefen.sdk.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Picking an image from the gallery returns its file with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoSourceChooseTest {

    @Test
    public void galleryPickReturnsTheImageFile() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small file in the cache dir whose path the activity must hand back unchanged.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoSourceChoose.class);
        ActivityPhotoSourceChoose activity = Robolectric.buildActivity(ActivityPhotoSourceChoose.class, start).setup().get();

        activity.findViewById(R.id.layout_pick).performClick();
        // Advances the main looper by 200 ms, so work the click posted, even with a delay, runs
        // before the started intent is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Delivers the gallery answer as a file Uri. The activity must then finish at once with
        // the plain path, not the Uri string.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(image.getPath(), shadowOf(activity).getResultIntent().getStringExtra("file"));
    }
}
