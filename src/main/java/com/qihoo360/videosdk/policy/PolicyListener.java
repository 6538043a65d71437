/*
 * Routes a template response to RequestManager. It rebuilds the pending key from the
 * VideoRequest's scene, subscene, action and channel, and records the first response time. It sets
 * the response bit and fills the entry's type-1 slots, then runs RequestManager.checkPending,
 * which may answer this entry or any other that is ready.
 */
package com.qihoo360.videosdk.policy;

import android.util.Log;

import com.qihoo360.videosdk.request.TemplateResultListener;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.impl.VideoRequest;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.util.List;

public class PolicyListener implements TemplateResultListener {
    @Override
    public void onTemplatesReady(RequestBase request, List content, int status) {
        if (RequestManager.DEBUG) {
            Log.d("PolicyApply", "PolicyLinstener onResponse");
            if (content != null) {
                Log.d("PolicyApply", "PolicyLinstener onResponse size:" + content.size());
            }
        }
        // For a request that is not a VideoRequest, these keep their zero and null values. isValid
        // then stays false, so responseMask is not changed.
        int action = 0;
        String channel = null;
        int scene = 0;
        int subscene = 0;
        int type = 0;
        boolean isValid = false;
        if (request instanceof VideoRequest){
            VideoRequest c = (VideoRequest) request;
            scene = c.sceneConfig.scene;
            subscene = c.sceneConfig.subscene;
            action = c.action;
            channel = c.channel;
            type = 1;
            isValid = true;
        }
        String key = CacheKeyBuilder.build(scene, subscene, action, channel);
        TimedPendingRequest pendingRequest;
        synchronized (RequestManager.pendingRequests) {
            pendingRequest = RequestManager.pendingRequests.get(key);
        }
        if (pendingRequest != null) {
            // Only the first response sets responseTime, which starts the waitMs countdown in
            // checkPending.
            if (pendingRequest.responseTime == 0) {
                pendingRequest.responseTime = System.currentTimeMillis();
            }
            if (isValid) {
                // Bit 1 is the same bit TimedPendingRequest sets in requestMask for status-1
                // slots, so the masks become equal after one VideoRequest response.
                pendingRequest.responseMask |= 1;
            }
            pendingRequest.fillSlots(type, content);
        }
        // Runs even when no entry was found for the key, which also gives every other pending
        // entry a check.
        RequestManager.checkPending();
    }
}
