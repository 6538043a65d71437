/*
 * Routes loaded content back to PolicyApply. It rebuilds the pending key from a RequestContext's
 * scene, subscene, action and channel, and stamps the first response time. It sets response bit 1
 * and gives the content to the entry's type-1 slots, then triggers PolicyApply.checkPending to
 * answer any entry that is ready.
 */
package com.qihoo360.videosdk.policy;

import android.util.Log;

import com.qihoo360.videosdk.request.ContentListener;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.net.request.impl.RequestContext;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.util.List;

public class PolicyResponseListener implements ContentListener {
    @Override
    public void onContent(RequestBase request, List content, int status) {
        if (PolicyApply.DEBUG) {
            Log.d("PolicyApply", "PolicyLinstener onResponse");
            if (content != null) {
                Log.d("PolicyApply", "PolicyLinstener onResponse size:" + content.size());
            }
        }
        // Any request that is not a RequestContext leaves these at their zero and null values;
        // isValid stays false and responseMask is not changed.
        int action = 0;
        String channel = null;
        int scene = 0;
        int subscene = 0;
        int type = 0;
        boolean isValid = false;
        if (request instanceof RequestContext){
            RequestContext c = (RequestContext) request;
            scene = c.sceneConfig.scene;
            subscene = c.sceneConfig.subscene;
            action = c.action;
            channel = c.channel;
            type = 1;
            isValid = true;
        }
        String key = CacheKeyBuilder.build(scene, subscene, action, channel);
        PendingRequest pendingRequest;
        synchronized (PolicyApply.pendingRequests) {
            pendingRequest = PolicyApply.pendingRequests.get(key);
        }
        if (pendingRequest != null) {
            // A later response keeps the first timestamp, so waitMs is counted from the earliest
            // response.
            if (pendingRequest.responseTime == 0) {
                pendingRequest.responseTime = System.currentTimeMillis();
            }
            if (isValid) {
                // Matches the bit PendingRequest sets in requestMask for type-1 slots; with both
                // masks at 1, checkPending answers at once.
                pendingRequest.responseMask |= 1;
            }
            pendingRequest.fillSlots(type, content);
        }
        // Called whether or not an entry matched, so every pending entry is rechecked.
        PolicyApply.checkPending();
    }

}
