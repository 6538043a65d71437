/*
 * Tracks one PolicyApply request: its ordered typed slots, the callback to answer, and the timing
 * and bitmask state that checkPending tests to decide when to answer.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

import java.util.List;

class PendingRequest {
    // prametere from request
    final int waitMs;
    /**
     * Delay before each re-check that checkPending schedules.
     */
    final int intervalMs;
    /**
     * Start of the 5000 ms overall limit in checkPending.
     */
    final long createdTime;
    final List<Slot> slots;
    final ResultCallback callback;

    // control value
    long responseTime;
    /**
     * Bit 1 is set when any slot has type 1. PolicyResponseListener sets the same bit in
     * responseMask, and equal masks let checkPending answer. With no type-1 slot, both masks stay
     * 0 and the entry is answered at its next check.
     */
    int requestMask = 0;
    int responseMask = 0; // 按照request业务类型设置

    PendingRequest(int waitMs, int intervalMs, long createdTime,
            List<Slot> slots, ResultCallback callback) {
        super();
        this.waitMs = waitMs;
        this.intervalMs = intervalMs;
        this.createdTime = createdTime;
        this.slots = slots;
        this.callback = callback;
        if (this.slots != null && this.slots.size() > 0) {
            for (Slot s : this.slots) {
                if (s.type == 1) {
                    requestMask |= 1;
                }
            }
        }
    }

    /**
     * Gives each template, in order, to the first still-empty slot of the given type; templates
     * beyond the matching slots are dropped. Example: slots [1,2,1] and templates [A,B] with type
     * 1 put A in slot 0 and B in slot 2.
     */
    public void fillSlots(int type, List<BaseTemplate> result) {
        if (result != null && result.size() > 0) {
            for (BaseTemplate c : result) {
                for (Slot s : this.slots) {
                    if (s.type == type && s.result == null) {
                        s.result = c;
                        break;
                    }
                }
            }
        }
    }

}
