/*
 * Supplies a ViewPager with one VideoPortalSingleView page per Channel. Each page is cached under
 * "video_" plus the channel id through a WeakReference, so it is reused while still reachable and
 * is rebuilt and started again once collected. getPageView finds a page by position through the
 * same key.
 */
package com.qihoo360.videosdk.page.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.feed.model.channel.Channel;
import com.qihoo360.videosdk.page.portal.VideoPortalSingleView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 滑动切换
 * 
 */
public class VideoPagerAdapter extends PagerAdapter {

    private final Context context;
    private final SceneConfig config;
    /**
     * Entries are never removed from this map; only their referents may be cleared.
     */
    private final HashMap viewCache;
    private List items;

    public VideoPagerAdapter(Context context, SceneConfig config) {
        this.viewCache = new HashMap();
        this.context = context;
        this.config = config;
    }

    private ViewGroup createPage(Channel channel) {
        VideoPortalSingleView pageView = new VideoPortalSingleView(context, config, channel);
        pageView.start();
        return pageView;
    }

    public ViewGroup getPageView(int position) {
        // category is only tested for null. When the position is out of range the key stays null
        // and the lookup yields null; for example, with 3 items, position 3 returns null.
        String category = null;
        int id = 0;
        if (items != null && items.size() > position) {
            Channel channel = (Channel) items.get(position);
            category = channel.category.name;
            id = channel.id;
        }
        String key = category != null ? "video_" + String.valueOf(id) : null;
        WeakReference pageCache = (WeakReference) viewCache.get(key);
        return pageCache != null ? (ViewGroup) pageCache.get() : null;
    }

    public void setItems(List childs) {
        items = childs;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int position, Object obj) {
        // The page leaves the pager, but its cache entry remains, so a later instantiateItem can
        // reattach the same view.
        viewgroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int position) {
        Channel channel = (Channel) items.get(position);
        String category = null;
        if (channel != null) {
            category = "video_" + String.valueOf(channel.id);
        }
        ViewGroup pageView = null;
        if (!TextUtils.isEmpty(category)) {
            WeakReference pageCache = (WeakReference) viewCache.get(category);
            pageView = pageCache != null ? (ViewGroup) pageCache.get() : null;
            // This covers both a missing key and a page that has already been collected;
            // createPage starts the new page before it is cached.
            if (pageView == null) {
                pageView = createPage(channel);
                viewCache.put(category, new WeakReference(pageView));
            }
        }
        ViewGroup result = null;
        if (pageView != null) {
            // A cached page may still be attached, since destroyItem is the only place that
            // detaches it. Adding it again would fail because a view can have only one parent.
            if (pageView.getParent() == null) {
                viewgroup.addView(pageView);
            }
            result = pageView;
        }
        return result;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
