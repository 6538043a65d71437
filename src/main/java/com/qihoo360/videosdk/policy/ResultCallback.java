/*
 * Receives the ordered templates PolicyApply assembles for one pending request, on the thread
 * running checkPending.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

import java.util.List;

public interface ResultCallback {
    public void onResult(List<BaseTemplate> result);
}
