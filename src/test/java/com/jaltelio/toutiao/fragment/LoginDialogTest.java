/*
 * Runs HJSDK.Login.checkLogin from an activity holding the live tab, with SDKCore's partner login
 * callback swapped for one that grants the sign-in and records the uid. The first check is
 * cancelled with back while the /user/active call is pending. It must leave the user signed out
 * with result 2003. The second check shows LoginDialog, activates the partner's code with the
 * StandInServer, signs in user 80001 and returns 0.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.login.LoginDialog;
import com.bralefen.sdk.shell.HJSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

/**
 * HJSDK.Login.checkLogin from the live tab: what the host's sign-in grants opens the SDK's login
 * dialog, which activates the partner's id and token with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for this class, before its only test.
        server = StandInServer.start();
    }

    @Test
    public void grantedPartnerSignInOpensTheLoginDialogWhichSignsTheUserIn() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the live tab at once, and the idle runs its posted start-up work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZhiboFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's own callback: the swap forwards id, token and success to it, and it is put
        // back at the end.
        final PartnerLoginCallback app = SDKCore.getInstance().mPartnerLoginCallback;
        final String[] told = {null};
        // the host's sign-in grants this time (the app's own always refuses)
        SDKCore.getInstance().mPartnerLoginCallback = new PartnerLoginCallback() {
            public void onPartnerLoginRequest(Activity a, PartnerResultCallback<Boolean> callback) { callback.onSuccess(true); }
            // Records the uid and still forwards it, so the app's own success handling runs.
            public void onPartnerLoginSuccess(String id, String token, String uid) { told[0] = uid; app.onPartnerLoginSuccess(id, token, uid); }
            public void onPartnerLoginFail(String id, String token) { }
            public String getPartnerId() { return app.getPartnerId(); }
            public String getPartnerToken() { return app.getPartnerToken(); }
        };
        assertFalse(HJSDK.Login.isLogin());
        // back while the activation is pending cancels it: its reply later signs no one in
        final int[] cancelled = {-1};
        HJSDK.Login.checkLogin(activity, r -> cancelled[0] = r);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Once the request is in the log, back came while activation was pending.
        LiveTabTest.waitFor(() -> server.requests.toString().contains("/user/active?"));
        // Gives the reply time to arrive, then runs it on the main looper, so the asserts below
        // see what the late reply did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2003, cancelled[0]);
        assertFalse(HJSDK.Login.isLogin());

        final int[] result = {-1};
        HJSDK.Login.checkLogin(activity, r -> result[0] = r);
        // A fresh check after the cancel opens the dialog again.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        assertTrue(dialog.isShowing());

        // Done when the result has come and the dialog has closed.
        LiveTabTest.waitFor(() -> result[0] != -1 && !dialog.isShowing());
        assertEquals(0, result[0]);
        // The activation request carries the partner's code, source and rid as query parameters.
        assertTrue(server.requests.toString().contains("/user/active?code=ABCDEFGHIJKLMN&source=toutiao&rid=12345678"));
        assertEquals("80001", UserUtils.getUserId());
        assertEquals("80001", told[0]);
        assertTrue(HJSDK.Login.isLogin());
        // signed in, the pay type follows the partner's charge packs
        LiveTabTest.waitFor(() -> PayHelper.payType == 2);
        // Puts the app's callback back so later tests see its usual behaviour.
        SDKCore.getInstance().mPartnerLoginCallback = app;
    }
}
