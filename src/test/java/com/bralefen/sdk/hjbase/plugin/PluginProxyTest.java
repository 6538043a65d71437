/*
 * Installs plugin 0 through PluginProxy.proxy while StandInServer runs. The test first checks that
 * the plugin is not valid, then accepts the dialog and polls the main looper until the proxy
 * continues or cancels. It expects start, complete 0 and continue in that order, a final progress
 * of 100, and afterwards a valid plugin.
 */
package com.bralefen.sdk.hjbase.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.shell.HJSDK;
import com.jaltelio.toutiao.NewsApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import java.util.ArrayList;
import java.util.List;

/**
 * A plugin install through PluginProxy.proxy: config from the stand-in server, download with
 * progress, then the plugin is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginProxyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept; the test only needs it running.
        StandInServer.start();
    }

    @Test
    public void installFromConfigReportsProgressAndMakesPluginValid() throws Exception {
        Context ctx = NewsApplication.getInstance();
        final List<String> events = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        SDKCore.getInstance().mPluginCallback = new PluginCallback() {
            public void onStart(Context c, int id) { events.add("start"); }
            public void onProgress(Context c, int id, int p) { progress.add(p); }
            public void onComplete(Context c, int id, boolean restart, int err) { events.add("complete " + err); }
            public void onCancel(Context c, int id) { events.add("cancelled"); }
        };
        // Precondition: the plugin must not be valid before the install, otherwise the final check
        // would prove nothing.
        assertFalse(HJSDK.Plugin.isPluginValid(0));

        PluginProxy.proxy(ctx, 0, new PluginProxy.Callback() {
            public void onContinue() { events.add("continue"); }
            public void onCancel() { events.add("cancel"); }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Stops on either outcome, so a cancel fails at the assertion below rather than after the
        // full 250 rounds of 20 ms.
        for (int i = 0; i < 250 && !events.contains("continue") && !events.contains("cancel"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Exactly these three events in order. A cancel from either callback would show up in this
        // string.
        assertEquals("[start, complete 0, continue]", events.toString());
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(HJSDK.Plugin.isPluginValid(0));
    }
}
