/*
 * Pairs a fixed status with a template that can be assigned later.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

class PendingRequest2 {
    public BaseTemplate request;
    public final int status;

    PendingRequest2(int status) {
        this.status = status;
    }
}
