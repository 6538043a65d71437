/*
 * The README's start command: starts the stand-in server, launches the manifest's launcher activity
 * (SplashActivity) with the real Application under Robolectric, lets the splash run on to the home
 * screen, prints the texts the screen shows and saves a screenshot (target/start.png). It then starts
 * the app a second time, which shows the splash ad fetched by the first start
 * (target/start-ad.png). Named so that the normal test run skips it:
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app twice under Robolectric against a StandInServer on a free port, stopped in the
 * finally block. The first start goes from splash to home, waits until the server has seen an
 * /infoflow/newinfo request and then 2.5 s more so the feed can load, prints the visible texts of
 * the home screen and any open dialog, and saves a screenshot. The second start builds the splash
 * again and reports which activity it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity home = startFromLauncher("first start");
            waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("/infoflow/newinfo")), 10000);
            waitFor(() -> false, 2500);
            print("home screen", home);
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog over the home screen shows:");
                    printTexts(dialog.getWindow().getDecorView());
                }
            }
            save(home, "target/start.png");

            System.out.println("== second start (shows the splash ad fetched by the first)");
            Context context = RuntimeEnvironment.getApplication();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
            print("splash with ad", splash);
            save(splash, "target/start-ad.png");
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
            System.out.println("splash opens " + next[0].getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private Activity startFromLauncher(String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("== " + label + ": " + launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print("splash", splash);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        System.out.println("splash opens " + next[0].getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /**
     * Gives up quietly after ms, so a timeout does not fail the test. With a condition of false it
     * becomes a fixed wait that keeps the main looper running in 50 ms steps.
     */
    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("-- " + title + " (" + activity.getClass().getSimpleName() + ") shows:");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A running animation (the splash fade-in) starts on its first draw: let it finish first.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
