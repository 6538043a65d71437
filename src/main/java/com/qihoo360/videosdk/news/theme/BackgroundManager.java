/*
 * Reads stored background records and caches the BackgroundInfo parsed from each one in a static
 * map, keyed by the record's key.
 */
package com.qihoo360.videosdk.news.theme;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.store.BackgroundRecord;
import com.qihoo360.videosdk.store.BackgroundStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackgroundManager {

    private static final Map backgrounds = new HashMap();
    private static final Map backgroundsByKey = new HashMap();

    public static void loadBackgrounds() {
        try {
            List list = BackgroundStore.loadBackgrounds(SdkConfig.getContext());
            if (list != null && list.size() > 0) {

                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    BackgroundRecord record = (BackgroundRecord) iter.next();
                    // Records with an empty key or empty JSON are skipped. A record whose JSON
                    // does not parse is still stored, mapped to null, and replaces any earlier
                    // entry under that key.
                    if (!TextUtils.isEmpty(record.key) && !TextUtils.isEmpty(record.json)) {
                        backgroundsByKey.put(record.key, BackgroundInfo.fromJson(record.json));
                    }
                }
            }
        } catch (Throwable expected) {
        }
    }

    public static void reset() {
    }
}
