/*
 * Finishes the hourly policy fetch. A successful result is converted to JSON and stored for
 * PolicyConfig.loadCached to parse. The time captured when the check started is stored as the
 * policy query time, whatever the status.
 */
package com.qihoo360.videosdk.policy;

import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.config.ConfigStore;
import com.qihoo360.videosdk.request.ListCallback;
import com.qihoo360.videosdk.request.SceneConfig;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.stats.NetStatEntry;

import java.util.List;

final class PolicyFetchCallback implements ListCallback {
    @Override
    public void onResult(RequestBase request, List result, int error) {
        if (PolicyConfig.DEBUG) {
            Log.d("PolicyConfig", "queryNetworkEnterPortal request_status:" + error);
        }
        if (error == NetStatEntry.STATUS_OK) {
            String policys= SceneConfig.listToJson(result);
            if (PolicyConfig.DEBUG) {
                Log.d("PolicyConfig", "queryNetworkEnterPortal policysStr:" + policys);
            }
            ConfigStore.setPolicyJson(SdkConfig.getContext(),
                    policys);
        }
        // Written on failure too, so a failed fetch is not repeated until the hourly check finds
        // the stored time over an hour old again.
        ConfigStore.setPolicyQueryTime(SdkConfig.getContext(), timestamp);
    }

    /**
     * Time of the staleness check that started this fetch, not of its completion.
     */
    final long timestamp;

    PolicyFetchCallback(long ts) {
        timestamp = ts;
    }
}
