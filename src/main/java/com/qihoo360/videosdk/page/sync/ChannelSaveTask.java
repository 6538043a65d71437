/*
 * A Runnable that ChannelDataLoader.saveAsync runs on its own thread: it stores each template
 * through TemplateParser.store, then writes the channel's uniqueId order through saveChannelList.
 */
package com.qihoo360.videosdk.page.sync;

import com.qihoo360.videosdk.storage.parser.TemplateParser;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.template.BaseTemplate;

import java.util.List;

final class ChannelSaveTask implements Runnable {

    final int scene;

    final int subscene;

    final String channel;

    final List templates;

    ChannelSaveTask(int scene, int subscene, String channel, List templates){
        this.scene = scene;
        this.subscene = subscene;
        this.channel = channel;
        this.templates = templates;
    }

    @Override
    public void run() {
        // Any exception is swallowed, so a failing store skips the remaining templates and the
        // order write.
        try {
            String channelKey = CacheKeyBuilder.channelKey(scene, subscene, channel);
            for(BaseTemplate node : (List<BaseTemplate>)templates) {
                TemplateParser.store(node);
            }
            ChannelDataLoader.saveChannelList(channelKey, templates);
        } catch (Exception e){
        }
    }
}
