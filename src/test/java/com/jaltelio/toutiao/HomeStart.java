package com.jaltelio.toutiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: the app's start (splash, then home) and waiting on the main looper. */
final class HomeStart {

    private HomeStart() {
    }

    /**
     * 200 steps of 25 ms each, about five seconds of looper time and of wall time.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return waitFor(200, done);
    }

    static boolean waitFor(int steps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            // Advances the looper clock and also sleeps, so both delayed posts and background
            // threads get time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // A last idle runs work that is already due before the final check. false means the
        // condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Lets the app's handlers and the server run for about a second. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SplashActivity until it opens the home screen, then HomeActivity. */
    static ActivityController<HomeActivity> home() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        // Splash is paused and stopped so it does not run on beside home.
        splash.pause().stop();
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if nothing was started, or another activity was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " (" + intent + ")");
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
