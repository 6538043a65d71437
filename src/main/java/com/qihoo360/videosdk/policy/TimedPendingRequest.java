/*
 * Holds one RequestManager entry: the ordered PendingRequest2 slots, whose status is read as a
 * template type, and the ListCallback to answer. It also holds the wait, interval, creation-time
 * and bitmask state that checkPending tests.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

import java.util.List;

class TimedPendingRequest {
    // prametere from request
    final int waitMs;
    /**
     * Delay before each re-check; waitMs above is how long to wait after the first response before
     * answering.
     */
    final int intervalMs;
    /**
     * Start of the 5000 ms overall limit.
     */
    final long createdTime;
    final List<PendingRequest2> slots;
    final ListCallback callback;

    // control value
    long responseTime;
    /**
     * Bit 1 is set when any slot's status is 1; PolicyListener sets the same bit in responseMask.
     * With no status-1 slot, both masks stay 0 and the entry is answered at its next check.
     */
    int requestMask = 0;
    int responseMask = 0; // 按照request业务类型设置

    TimedPendingRequest(int waitMs, int intervalMs, long createdTime,
            List<PendingRequest2> slots, ListCallback callback) {
        super();
        this.waitMs = waitMs;
        this.intervalMs = intervalMs;
        this.createdTime = createdTime;
        this.slots = slots;
        this.callback = callback;
        if (this.slots != null && this.slots.size() > 0) {
            for (PendingRequest2 s : this.slots) {
                if (s.status == 1) {
                    requestMask |= 1;
                }
            }
        }
    }

    /**
     * Assigns templates, in order, to the first slot whose status equals type and whose request is
     * still null; surplus templates are dropped. Example: statuses [1,2,1] and templates [A,B]
     * with type 1 give slot 0 A and slot 2 B.
     */
    public void fillSlots(int type, List<BaseTemplate> result) {
        if (result != null && result.size() > 0) {
            for (BaseTemplate c : result) {
                for (PendingRequest2 s : this.slots) {
                    if (s.status == type && s.request == null) {
                        s.request = c;
                        break;
                    }
                }
            }
        }
    }

}
