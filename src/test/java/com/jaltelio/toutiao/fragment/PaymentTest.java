/*
 * Drives the app's recharge screens under Robolectric against a StandInServer, checking which
 * screen opens, which packs it shows, what order reaches the server and which ChargeResult events
 * reach the event bus. Each test signs in its own uid, then either enters through a live room
 * (openRoom, then recharge) or opens PaymentActivity directly. Results listens on the bus while a
 * test runs, and close() unregisters it and tears down every screen that open() built. Plain
 * conditions are awaited with LiveTabTest.waitFor, while poll() steps the looper's clock through
 * the app's delayed balance checks.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjbaseui.dialog.TipDialog;
import com.bralefen.sdk.hjpay.BralefenH5PaymentActivity;
import com.bralefen.sdk.hjpay.H5PayActivity;
import com.bralefen.sdk.hjpay.PartnerPaymentActivity;
import com.bralefen.sdk.hjpay.PaymentActivity;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.hjpay.view.ChargePackView;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * The recharge screens the live room opens (PayHelper.gotoPaymentActivity, as the gift panel and
 * red packets call it), against the stand-in charge calls: billing answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Static, so one instance serves every test in the class and whatever it records is shared
     * between them; the null check keeps startServer from starting a second one.
     */
    private static StandInServer server;

    /** The charge results posted on the event bus. */
    public static class Results {
        /**
         * Kept in posting order, so tests can check for none, count them, or read the first one's
         * fields.
         */
        final List<ChargeResult> posted = new ArrayList<>();

        /**
         * EventBus finds this method through the annotation and delivers only events whose type
         * matches the parameter, here ChargeResult.
         */
        @Subscribe
        public void onEvent(ChargeResult result) {
            posted.add(result);
        }
    }

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final Results results = new Results();
    /** The screens a test opened, closed after it so none hears the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    @After
    public void close() {
        EventBusManager.unregister(results);
        // setup() left each screen resumed, so it is paused, stopped and destroyed in the order
        // Android's lifecycle requires.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * The intent may be null, as in the tests that open PaymentActivity without a room; setup()
     * runs create, start and resume before the controller is kept for close().
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Signs in first so the room's calls carry the uid, and registers the listener before any
     * recharge screen can post; the room activity itself is not added to the opened list.
     */
    private LivePlayActivity openRoom(String uid) throws Exception {
        UserUtils.setUserId(uid);
        UserUtils.setUserToken("token-" + uid);
        EventBusManager.register(results);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs the fragment's posted work so the view pager and its adapter exist before item 0 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        // Waits for the hot list to load from the server before its first entry is tapped.
        LiveTabTest.waitFor(() -> hot.adapter.getCount() > 0);
        hot.onItemClick((ShareInfo) hot.adapter.getItem(0));
        // getNextStartedActivity consumes the intent the tap started, and the room is built from
        // that intent.
        return Robolectric.buildActivity(LivePlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** The screen the room's recharge path starts. */
    private <T extends Activity> T recharge(Activity room, Class<T> screen) {
        // PayHelper picks the screen from PayHelper.payType: the first test sets it to 1 and gets
        // PaymentActivity, the partner test waits for 2 and gets PartnerPaymentActivity.
        PayHelper.gotoPaymentActivity(room);
        Intent intent = shadowOf(room).getNextStartedActivity();
        // Checking the class before opening it makes a wrong screen fail here rather than deep
        // inside open().
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the app's delayed polls (2 s apart) and their replies until done. */
    private static void poll(Callable<Boolean> done) throws Exception {
        // At most 400 rounds: each one sleeps 10 ms of real time so server replies on other
        // threads can land, then advances the looper 500 ms, so the loop covers 200 s of app time,
        // about 100 of the 2 s polls.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Checks the condition once more, so running out of rounds fails with the message instead
        // of passing silently.
        assertTrue("timed out", done.call());
    }

    /** Submits the first pack, follows the order to its pay page and comes back from it. */
    private H5PayActivity orderFirstPack(final PaymentActivity pay) throws Exception {
        // A pack view's value stays null until the server's pack list has been bound to it.
        final ChargePackView first = (ChargePackView) pay.findViewById(R.id.charge_pack_0);
        LiveTabTest.waitFor(() -> first.getValue() != null);
        pay.findViewById(R.id.charge_submit_btn).performClick();
        // peek leaves the intent in the queue, so the get on the next line returns the same one.
        LiveTabTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), page.getComponent().getClassName());
        return open(H5PayActivity.class, page);
    }

    @Test
    public void h5RechargeShowsTheServersPacksOrdersThePackAndEndsUnpaid() throws Exception {
        LivePlayActivity room = openRoom("71001");
        // Set after the room opens and before recharge, so PayHelper picks the H5 screen.
        PayHelper.payType = 1;
        final PaymentActivity pay = recharge(room, PaymentActivity.class);
        final ChargePackView first = (ChargePackView) pay.findViewById(R.id.charge_pack_0);
        LiveTabTest.waitFor(() -> first.getValue() != null);
        // The first pack's coin and price labels, and the fifth slot's coin label, come from the
        // server's pack list.
        assertEquals("60金币", text(first, R.id.charge_pack_value));
        assertEquals("6元", text(first, R.id.charge_pack_rmb));
        assertEquals("2980金币", text(pay.findViewById(R.id.charge_pack_4), R.id.charge_pack_value));

        H5PayActivity page = orderFirstPack(pay);
        // The first recorded order should carry this uid, the first pack's id and the pay type the
        // H5 screen sends.
        JSONObject order = server.live.pay.orders.get(0);
        assertEquals("71001", order.getString("uid"));
        assertEquals("601", order.getJSONObject("charge_info").getString("pack_id"));
        assertEquals("24", order.getString("pay_type"));
        // The page should load the server's pay page for the new order, which has id 1.
        WebView web = (WebView) page.findViewById(R.id.user_agreen_webview);
        assertEquals(server.baseUrl() + "/api/?sdk_module=payment&sdk_method=charge.payPage&order_id=1",
                shadowOf(web).getLastLoadedUrl());

        // the pay site's return page: the screen checks the balance, which never grows
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.paysite.example/return", null);
        // The screen finishes as soon as the return page starts, before its balance check has
        // answered.
        assertTrue(page.isFinishing());
        // The check runs on delayed polls, so the looper is stepped until a TipDialog is showing.
        poll(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("充值未完成", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_title));
        // No result is posted, the wallet stays at 0, and the payment screen stays open so the
        // user can try again.
        assertTrue(results.posted.isEmpty());
        assertEquals(0, WalletApi.getBalance("71001"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aBalanceThatGrowsWhileCheckingCountsAsPaid() throws Exception {
        // Signs in without a room, so the listener is registered here because openRoom does not
        // run.
        UserUtils.setUserId("71002");
        UserUtils.setUserToken("token-71002");
        EventBusManager.register(results);
        final PaymentActivity pay = open(PaymentActivity.class, null);
        H5PayActivity page = orderFirstPack(pay);
        // The credit lands after the order and before the return page, so the balance check sees
        // the wallet grow from 0 to 60.
        server.live.gift.credit("71002", 60);
        WebView web = (WebView) page.findViewById(R.id.user_agreen_webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.paysite.example/return", null);
        // The payment screen finishes itself once the check sees the growth.
        poll(() -> pay.isFinishing());
        // Exactly one successful result, and its amount is the growth: 60 minus 0.
        assertEquals(1, results.posted.size());
        assertTrue(results.posted.get(0).success);
        assertEquals(60, results.posted.get(0).amount);
        assertEquals(60, WalletApi.getBalance("71002"));
    }

    @Test
    public void partnerRechargeShowsThePartnersPacksAndIsRefusedForWantOfCoins() throws Exception {
        LivePlayActivity room = openRoom("71003");
        // Asks the server for the pay type, then waits until PayHelper.payType becomes 2 so the
        // partner screen is the one chosen.
        PayHelper.initPayType(null, false);
        LiveTabTest.waitFor(() -> PayHelper.payType == 2);
        final PartnerPaymentActivity pay = recharge(room, PartnerPaymentActivity.class);
        final ChargePackView first = (ChargePackView) pay.findViewById(R.id.charge_pack_0);
        LiveTabTest.waitFor(() -> first.getValue() != null);
        assertEquals("100金币", text(first, R.id.charge_pack_value));
        assertEquals("20.0点数", text(first, R.id.charge_pack_rmb));
        // The fourth slot is hidden rather than shown empty.
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.charge_pack_3).getVisibility());
        assertEquals("兑换比例：1点数可兑换5.0个金币", text(pay.getWindow().getDecorView(), R.id.txt_charge_pay_info));

        pay.findViewById(R.id.charge_submit_btn).performClick();
        // The refusal shows up only as a toast; the charge request has still reached the server by
        // then.
        LiveTabTest.waitFor(() -> "余额不足".equals(LiveRoomTest.latestToastText()));
        // The server records the first pack's id and the price the client sent for it.
        assertEquals("701", server.live.pay.partnerCharges.get(0).get("pack_id"));
        assertEquals("10.0", server.live.pay.partnerCharges.get(0).get("price_rmb"));
        assertTrue(results.posted.isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void partnerH5RechargeLeftWithoutPayingReportsUnpaidOnce() throws Exception {
        LivePlayActivity room = openRoom("71004");
        // launch starts the partner H5 page from the room; the intent is taken from the room's
        // queue.
        BralefenH5PaymentActivity.launch(room);
        Intent intent = shadowOf(room).getNextStartedActivity();
        final BralefenH5PaymentActivity page = open(BralefenH5PaymentActivity.class, intent);
        // the user closes the page without paying: the balance is checked first
        page.finish();
        // finish() is held back while the balance is checked, so the page is not finishing yet.
        assertFalse(page.isFinishing());
        // Once the check answers, the page finishes and exactly one unpaid result has been posted.
        LiveTabTest.waitFor(() -> page.isFinishing());
        assertEquals(1, results.posted.size());
        assertFalse(results.posted.get(0).success);
    }

    @Test
    public void partnerH5ReturnPageReportsItsResultOnlyOnce() throws Exception {
        LivePlayActivity room = openRoom("71005");
        BralefenH5PaymentActivity.launch(room);
        final BralefenH5PaymentActivity page = open(BralefenH5PaymentActivity.class, shadowOf(room).getNextStartedActivity());
        WebView web = (WebView) page.findViewById(R.id.user_agreen_webview);
        // Opening the pay site's done page makes the page check the balance and close.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.paysite.example/done", null);
        LiveTabTest.waitFor(() -> page.isFinishing());
        // More real time and an idle after the page has finished, so a second report would have
        // arrived before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.posted.size());
        assertTrue(results.posted.get(0).success);
    }

    @Test
    public void aTypedAmountReplacesThePackAndOverTheLimitIsRefusedWithItsOwnMessage() throws Exception {
        UserUtils.setUserId("71006");
        UserUtils.setUserToken("token-71006");
        final PaymentActivity pay = open(PaymentActivity.class, null);
        final ChargePackView first = (ChargePackView) pay.findViewById(R.id.charge_pack_0);
        LiveTabTest.waitFor(() -> first.getValue() != null);
        // Once the packs load, the first one is selected by default.
        assertTrue(first.isSelected());
        View custom = pay.findViewById(R.id.custom_charge_view);
        ((TextView) custom.findViewById(R.id.charge_value)).setText("60000");
        assertFalse(first.isSelected());
        assertEquals("6000.0元", text(custom, R.id.charge_rmb));

        // The order count is taken first, so the check below proves the click sent no new order.
        int orders = server.live.pay.orders.size();
        pay.findViewById(R.id.charge_submit_btn).performClick();
        LiveTabTest.waitFor(() -> "超出单次充值限额".equals(LiveRoomTest.latestToastText()));
        assertEquals(orders, server.live.pay.orders.size());
        // The refusal also starts no pay page.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }
}
