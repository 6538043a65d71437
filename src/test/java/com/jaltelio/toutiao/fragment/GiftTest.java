/*
 * Exercises the live room's gift flow under Robolectric against StandInServer. A signed-in user
 * with a credited balance opens the first hot-tab room. Both the room's gift panel and a direct
 * GiftListManager fetch load the gift list from the server, and the list and its cached preference
 * are checked. A wallet request must then report the credited balance. The recorder classes Gifts
 * and Wallet hold what the SDK callbacks receive so LiveTabTest.waitFor can poll them, and a
 * GiftPagerView built from the loaded list checks paging, selection and the page indicator.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.WalletCallback;
import com.bralefen.sdk.hjpay.WalletHelper2;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;
import com.bralefen.sdk.hjpay.bean.PartnerChargeDataBean;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.GiftListCallback;
import com.bralefen.sdk.liveinteract.gift.GiftListManager;
import com.bralefen.sdk.liveinteract.gift.view.GiftPagerView;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/**
 * Gifts in the live room, against the stand-in payment module.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * Shared by every test in the class; it is set in startServer and is not stopped here.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check makes a repeated run of this hook reuse the running server rather than
        // start a second one.
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /** Taps the first card of the hot tab and opens its room. */
    private static LivePlayActivity openRoom() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        // commitNow attaches the tab at once, and idling the main looper then runs the work it
        // posted, so the tab's viewPager and its pages exist before they are read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 of the tab's pager is the hot list; the cast expects the pager's adapter to be a
        // FragmentPagerAdapter.
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        // Waits until the hot list has been loaded from the server, so item 0 exists.
        LiveTabTest.waitFor(() -> hot.adapter.getCount() > 0);
        // onItemClick is called directly rather than through a view; the tab starts the room from
        // the host activity, where the next line picks up the intent.
        hot.onItemClick((ShareInfo) hot.adapter.getItem(0));
        // Robolectric only records the started intent, so the room is built from it by hand in the
        // return line, with setup running create, start and resume.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
    }

    /** Records what the gift list callback is told. */
    static class Gifts implements GiftListCallback {
        /**
         * Every onGiftsLoaded delivery is kept in order, so index 0 is the first list, while
         * updated keeps only the latest.
         */
        final List<List<GiftBean>> loaded = new ArrayList<>();
        List<GiftBean> updated;
        /**
         * Lets the wait below end on a failure too, so a failed fetch shows up in the assertions
         * and not as a timeout.
         */
        boolean failed;

        @Override public void onGiftsLoaded(List<GiftBean> gifts) { loaded.add(gifts); }
        @Override public void onGiftsUpdated(List<GiftBean> gifts, boolean isNewData) { updated = gifts; }
        @Override public void onFailure() { failed = true; }
    }

    /** Records the balance a wallet request reports. */
    static class Wallet implements WalletCallback {
        /**
         * Boxed so that null means nothing has been reported yet; the wait ends on either a
         * balance or an error code.
         */
        Long balance;
        Integer errno;

        @Override public void onChargePackLoaded(ChargePackBean chargePackBean) { }
        @Override public void onPartnerChargeDataLoaded(PartnerChargeDataBean liveChargeData, int type) { }
        @Override public void onBalanceLoaded(long balance) { this.balance = balance; }
        @Override public void onRequestStart() { }
        @Override public void onRequestFinish() { }
        @Override public void onError(int errno, String msg) { this.errno = errno; }
    }

    @Test
    public void giftListComesFromTheServerAndIsCachedForTheNextRoomAndTheBalanceFromTheWallet() throws Exception {
        UserUtils.setUserId("70001");
        UserUtils.setUserToken("token-70001");
        // The credit of 30 is made on the server before the room opens, so the wallet read below
        // reports 30.
        server.live.gift.credit("70001", 30);
        LivePlayActivity room = openRoom();
        // the room's gift panel asks for the list as it is built, and pages it
        final GiftPagerView panel = (GiftPagerView) room.findViewById(com.bralefen.sdk.base.R.id.gift_pager_view);
        // Thirteen gifts at ten a page give two pages (ten, then three), so a count of 2 means the
        // panel has its list.
        LiveTabTest.waitFor(() -> panel.getAdapter().getCount() == 2);
        final Gifts first = new Gifts();
        // A second fetch with its own recorder, separate from the panel's.
        GiftListManager.getInstance().fetchGiftList(first);
        LiveTabTest.waitFor(() -> first.updated != null || first.failed);
        // Both the loaded and the updated callbacks carry all 13 gifts, and the red packet comes
        // first.
        assertEquals(13, first.loaded.get(0).size());
        assertEquals(13, first.updated.size());
        assertEquals("鲜花", first.updated.get(1).giftname);
        assertEquals(true, first.updated.get(0).isRedPacket());
        // The fetched list must be stored under the preference key p_k_g_l; only its presence is
        // checked.
        assertNotNull(PreferenceManager.getString("p_k_g_l"));

        final Wallet wallet = new Wallet();
        new WalletHelper2(wallet).requestWallet();
        LiveTabTest.waitFor(() -> wallet.balance != null || wallet.errno != null);
        assertEquals(Long.valueOf(30), wallet.balance);
        assertEquals(30, WalletApi.getBalance("70001"));

        // the panel: ten gifts a page, a tap selects a gift and tells the panel
        List<List<GiftBean>> pages = new ArrayList<>();
        // Splits the list into pages of ten: i=0 gives items 0 to 9 and i=10 gives items 10 to 12,
        // so 13 gifts make 2 pages.
        for (int i = 0; i < first.updated.size(); i += 10) {
            pages.add(first.updated.subList(i, Math.min(i + 10, first.updated.size())));
        }
        GiftPagerView pager = new GiftPagerView(room);
        final int[] indicator = new int[2];
        // indicator[0] receives the current page index and indicator[1] the page count.
        pager.setIndicatorSelectedCallback((current, total) -> { indicator[0] = current; indicator[1] = total; });
        final List<GiftBean> clicked = new ArrayList<>();
        pager.setGiftCallBack(new GiftPagerView.GiftCallBack() {
            @Override public void onGiftClicked(GiftBean gift) { clicked.add(gift); }
            @Override public void onGiftDeselected() { }
        });
        pager.setPages(pages);
        assertEquals(2, pager.getAdapter().getCount());
        // A count of 2 minus one is 1, so this checks that the indicator reports two pages.
        assertEquals(1, indicator[1] - 1);
        // instantiateItem builds the page-0 view; the cast expects each page to be a GridView.
        android.widget.GridView grid = (android.widget.GridView) pager.getAdapter().instantiateItem(pager, 0);
        // Clicking position 1 of page 0 picks the list's second gift, so the callback must receive
        // the same gift as first.updated.get(1).
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("鲜花", clicked.get(0).giftname);
        // Moving to the second page must report index 1 to the indicator callback.
        pager.setCurrentItem(1);
        assertEquals(1, indicator[0]);
    }
}
