package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.liveinteract.ui.AudienceListAdapter;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * The live room, opened from a card of the live tab, against the stand-in live API.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        LiveTabTest.waitFor(done);
    }

    /** Taps the first card of the hot tab and starts the screen the tap asks for. */
    private LivePlayActivity openRoom() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        waitFor(() -> hot.adapter.getCount() > 0);
        hot.onItemClick((ShareInfo) hot.adapter.getItem(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
    }

    @Test
    public void cardOpensRoomWithAnchorAudienceAndIncomeFromServer() throws Exception {
        final LivePlayActivity room = openRoom();
        final TextView name = (TextView) room.findViewById(R.id.text_host_icon);
        final ListView audience = (ListView) room.findViewById(R.id.audience_list);
        final TextView income = (TextView) room.findViewById(R.id.incom_num);
        waitFor(() -> "热门主播1".contentEquals(name.getText()) && audience.getAdapter().getCount() == 3
                && "8800".contentEquals(income.getText()));
        // ranked highest first
        assertEquals("61002", ((AudienceListAdapter.ViewHolder) audience.getAdapter()
                .getView(0, null, audience).getTag()).authorBean.uid);
        assertEquals("211", ((TextView) room.findViewById(R.id.text_praise_num)).getText().toString());
        assertTrue(server.requests.toString().contains("sdk_method=feed.getFeedInfo"));
    }
}
