/*
 * Exercises the two DAOs, each through its singleton, over a fresh Robolectric database:
 * ChannelDao for channel rows and SearchHistoryDao for search keywords. Each test checks counts
 * after insert, update, query and clear.
 */
package com.jaltelio.toutiao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.bean.TimedEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsProviderTest {

    /** Channels: seeded defaults, insert, update by channel id, clear, all through the provider. */
    @Test
    public void channelRowsThroughProvider() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelDao dao = ChannelDao.getInstance(context);
        // A new database starts with 32 channels, 14 of them selected.
        assertEquals(14, dao.getSelectedChannels().size());
        assertEquals(32, dao.queryAll().size());

        assertNotNull(dao.insert(new ChannelItem(99, "测试", 40, 0, 0, 1)));
        // Update matches on channel id 99, so the row inserted above changes rather than gaining a
        // twin; the selected list grows from 14 to 15, with the renamed channel at index 14, the
        // end.
        dao.update(new ChannelItem(99, "测试频道", 15, 1, 0, 1));
        List<ChannelItem> selected = dao.getSelectedChannels();
        assertEquals(15, selected.size());
        assertEquals("测试频道", selected.get(14).getChannelName());

        assertTrue(dao.clearChannels());
        assertEquals(0, dao.queryAll().size());
    }

    /** Search history: insert, title search, clear. */
    @Test
    public void searchHistoryThroughProvider() {
        SearchHistoryDao dao = SearchHistoryDao.getInstance(RuntimeEnvironment.getApplication());
        TimedEntry entry = new TimedEntry();
        entry.setContent("天气预报");
        entry.setTimestamp(1000);
        assertNotNull(dao.insert(entry));
        TimedEntry other = new TimedEntry();
        other.setContent("股票行情");
        other.setTimestamp(2000);
        dao.insert(other);

        // queryWhere matches part of the content: 天气 finds 天气预报 but not 股票行情.
        List<TimedEntry> found = dao.queryWhere("天气");
        assertEquals(1, found.size());
        assertEquals("天气预报", found.get(0).getContent());
        assertEquals(2, dao.queryAll().size());

        assertTrue(dao.clearHistory());
        assertEquals(0, dao.queryAll().size());
    }
}
