/*
 * Reports the reasons picked in a dislike popup: it reads the item and context from the
 * more-button listener that created it, caches the item's template, then sends the encoded word
 * list as a "dislike" click.
 */
package com.qihoo360.videosdk.view.newsitem;

import java.util.List;

import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.stat.url.ParamEncoder;
import com.qihoo360.videosdk.view.launch.PageLauncher;

/**
 * Receives the chosen dislike reasons of an item and reports them
 */
class DislikeCallback implements ListCallback {
    final ItemMoreClickListener clickHandler;

    DislikeCallback(ItemMoreClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onFiltered(List filteredWordList) {
        PageLauncher.cacheTemplate(clickHandler.item);
        ClickReporter.reportClickNamed(clickHandler.context, "dislike", clickHandler.item, ParamEncoder.encodeList(filteredWordList));
    }
}
