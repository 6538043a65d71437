/*
 * Receives the ordered templates that RequestManager assembles for one pending request.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

import java.util.List;

public interface ListCallback {
    public void onResult(List<BaseTemplate> result);
}
