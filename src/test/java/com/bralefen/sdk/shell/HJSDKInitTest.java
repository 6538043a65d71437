/*
 * Checks what the host application's startup under Robolectric leaves in the SDK: the app context
 * and stored version, EventBus delivery of a user event to the partner callback, the file log's
 * name and content, and the local refusal to follow a blocked user. The tests change singletons
 * directly: SDKCore's callback and BlackManager's local black set. The log test reaches the log
 * worker's private file through three reflective steps. It then advances the main looper's clock
 * past the worker's flush delay until the expected line shows in the file.
 */
package com.bralefen.sdk.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.PartnerNotifyCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.HJDirUtils;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.bean.UserBean;
import com.bralefen.sdk.user.blacklist.BlackManager;
import com.jaltelio.toutiao.NewsApplication;
import com.qihoo.sdk.report.QHStatAgent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The live SDK as NewsApplication starts it: context, EventBus, file log, analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class HJSDKInitTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application starts, so the SDK's host is the stand-in server.
        StandInServer.start();
    }

    @Test
    public void appStartInitialisesSdkAndUserEventsReachTheHost() {
        // Startup has stored the application instance itself as the SDK's context.
        assertSame(NewsApplication.getInstance(), AppConfig.getAppContext());
        // The same version appears in the init line that fileLogIsWrittenToLivesdkLog expects in
        // the log.
        assertEquals("2.0.5", PreferenceManager.getString("soft_version"));

        final UserBean[] heard = {null};
        // Replaces the callback on the SDKCore singleton; the test does not restore it.
        SDKCore.getInstance().mPartnerNotifyCallback = new PartnerNotifyCallback() {
            @Override
            public void onNotify(UserBean user) {
                heard[0] = user;
            }
        };
        EventBusManager.post(new UserBean(2));
        // Delivery may come from another thread or via the main looper, so the loop polls up to
        // 100 passes of drain plus 20 ms sleep, about 2 s; an interrupt ends the wait early.
        for (int i = 0; i < 100 && heard[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        // The bean posted with 2 arrives with type 2.
        assertEquals(2, heard[0].type);
    }

    @Test
    public void fileLogIsWrittenToLivesdkLog() throws Exception {
        LogUtils.f("HJSDKInitTest", "file log check");
        File log = logFile();
        // Only the name is compared, since the file is made once per process and may sit in
        // another test's data dir.
        assertEquals(new File(HJDirUtils.getLogDir(), "livesdk.log").getName(), log.getName());
        String text = "";
        for (int i = 0; i < 100 && !text.contains("file log check"); i++) {
            // The worker flushes after 5 s without new lines.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            // Each pass moves the looper clock 6 s, past the 5 s quiet window, then sleeps 30 ms
            // so the worker thread can write; the text stays empty while the file does not exist.
            Thread.sleep(30);
            text = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        }
        // The file opens with the app-info header, and each line holds the tag, two spaces, then
        // the message.
        assertTrue(text, text.startsWith("## App info"));
        assertTrue(text, text.contains("HJSDK  init sdk 2.0.5 host com.jaltelio.toutiao"));
        assertTrue(text, text.contains("HJSDKInitTest  file log check"));
    }

    /**
     * The file the SDK's log worker writes: made once per process, so under the test runner it
     * stays in the data dir of the first test that logged.
     */
    private static File logFile() throws Exception {
        // Private static fileLogger, then its worker, then the worker's logFile, each found with
        // getDeclaredField on the runtime class.
        Field loggerField = LogUtils.class.getDeclaredField("fileLogger");
        loggerField.setAccessible(true);
        Object logger = loggerField.get(null);
        Field workerField = logger.getClass().getDeclaredField("worker");
        workerField.setAccessible(true);
        Object worker = workerField.get(logger);
        Field fileField = worker.getClass().getDeclaredField("logFile");
        fileField.setAccessible(true);
        return (File) fileField.get(worker);
    }

    @Test
    public void followingABlockedUserIsRefusedLocallyButTheEventIsCounted() {
        // Putting uid 777 in the local set directly makes followUser refuse it before any request.
        BlackManager.getInstance().getLocalBlackSetUid().add("777");
        final int[] errno = {0};
        Object task = UserHttpManager.getInstance().followUser("777", "1001", new ModelRequestListener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
            }

            @Override
            public void onFailure(HttpError error, int code, String msg) {
                errno[0] = code;
            }
        });
        // A null task means no HTTP call was made, and onFailure has already run with code 2010
        // before followUser returned.
        assertNull(task);
        assertEquals(2010, errno[0]);
        // The refused follow is still reported to analytics, with the event name and uid=777.
        String events = QHStatAgent.events().toString();
        assertTrue(events, events.contains("focuse_event") && events.contains("uid=777"));
    }
}
