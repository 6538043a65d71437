/*
 * Plays a 1024-byte zero-filled file through the play view under Robolectric and checks which
 * listener events fire, which path reaches the inner player, and that pause and start change the
 * state. The view is opened before any surface exists. Handing it a SurfaceTexture and draining
 * the main looper lets the deferred open run and report success. Reflection reads the view's
 * private "player" field and then that object's own "player" and "source" fields, so renaming any
 * of them breaks the test.
 */
package com.bralefen.sdk.liveplay.record.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A local clip played in BralefenPlayView through RecordPlayerController on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BralefenPlayViewTest {

    /**
     * Uses getDeclaredField on the owner's runtime class only, so a field declared in a superclass
     * is not found and NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void localClipPlaysPausesAndStops() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A real file under the cache dir gives the view an existing path, though its bytes are
        // not valid media.
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        // Records callback names in arrival order; its toString is the assertion message, so a
        // failure lists the events that did fire.
        final List<String> events = new ArrayList<>();
        BralefenPlayView view = new BralefenPlayView(activity);
        activity.setContentView(view);
        view.setOnPlayStateListener(new PlayStateListener() {
            public void onStart() { events.add("start"); }
            public void onPlaySuccess() { events.add("success"); }
            public void onCompletion() { events.add("completion"); }
            public void onStop() { events.add("stop"); }
            public void onError(int errorType, int param) { events.add("error"); }
            public void onProgress(int total, int time) { }
            public void onVideoSizeChanged(int width, int height) { }
        });
        view.open(clip.getPath());
        // the surface comes later: the clip is opened once it is there
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // Runs everything posted to the main looper, including the open's callbacks; without it
        // "success" may not be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("success"));
        Object controller = field(view, "player");
        assertEquals(clip.getPath(), field(field(controller, "player"), "source"));
        assertTrue(view.isPlaying());

        // The paused state is checked only through isPaused; isPlaying is asserted once, before
        // the pause.
        view.pause();
        assertTrue(view.isPaused());
        view.start();
        assertFalse(view.isPaused());
        // a clip that cannot be probed has no length
        assertEquals(0, BralefenPlayView.getDuration(clip.getPath()));
    }
}
