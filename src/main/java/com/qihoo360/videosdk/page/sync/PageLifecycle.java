/*
 * Callback that ChannelCacheLoader.notifyRemoved invokes with the removed template.
 */
package com.qihoo360.videosdk.page.sync;

import com.qihoo360.videosdk.template.BaseTemplate;

public interface PageLifecycle {

    public void onTemplateRemoved(BaseTemplate node);
}
