/*
 * Connects a scrolling title bar to a ViewPager holding one page per channel. The constructor
 * loads the stored channel list, feeds the channel categories to the title bar and the channels to
 * the pager adapter, then asks for channel and policy updates. Title clicks and pager scrolls keep
 * the title focus and the pager position in step. When the pager settles on a new page, the helper
 * clears that channel's red dot, dispatches a prefetch and hands over any pending items. The jump,
 * select and scroll methods reload the channel list and move the pager to a named channel.
 */
package com.qihoo360.videosdk.page.portal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.channel.ChannelStore;
import com.qihoo360.videosdk.policy.PolicyConfig;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.feed.model.channel.Channel;
import com.qihoo360.videosdk.imedia.ImediaUtils;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.page.adapter.VideoPagerAdapter;
import com.qihoo360.videosdk.page.sync.ChannelPrefetcher;
import com.qihoo360.videosdk.ui.common.OnTitleItemClickListener;
import com.qihoo360.videosdk.ui.common.ScrollTitle;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.view.impl.ContainerNews9;

import java.util.ArrayList;
import java.util.List;

public class VideoPortalViewHelper implements ViewPager.OnPageChangeListener, OnTitleItemClickListener {
    /**
     * Read once at class load; it gates every log line and stack trace in this class.
     */
    private static final boolean debug = SdkConfig.isDebug();

    VideoPagerAdapter adapter;
    private ScrollTitle titleBar;
    private final ViewGroup container;
    ViewPager viewPager;
    private HorizontalScrollView titleScroll;
    private View titleDivider;
    private RelativeLayout portalLayout;
    private RelativeLayout titleLayout;
    private List channels;

    private String channelKey;
    private List pendingItems;
    private final SceneConfig params;
    /**
     * Starts at -1 so that the first settled scroll counts as a new page, even at position 0.
     */
    private int currentPosition = -1;
    private final Context context;
    private ViewGroup nightOverlay;

    public VideoPortalViewHelper(ViewGroup container, SceneConfig params) {
        this.container = container;
        this.context = container.getContext();
        this.params = params;
        // The channel list must be loaded before initViews, which reads it to build the title
        // entries.
        this.channels = ChannelStore.loadChannels(this.context);

        initViews();
        bindAdapter();

        ChannelStore.requestUpdate();
        PolicyConfig.fetchPolicy();
    }

    /**
     * Joins a category name and a channel id with an underscore, so "video" and 3 give "video_3".
     */
    private String buildChannelKey(String name, int id) {
        return name + "_" + id;
    }

    /**
     * Keeps the list order, so title index i always names the channel at adapter index i.
     */
    private List extractChannelNames(List list) {
        ArrayList names = new ArrayList();
        for (Channel channel : (List<Channel>) list)
            names.add(channel.category);
        return names;
    }

    private void initViews() {
        this.portalLayout = ((RelativeLayout) this.container.findViewById(R.id.rl_portal));
        this.nightOverlay = ((ViewGroup) this.container.findViewById(R.id.rl_night_overlay));
        this.titleLayout = ((RelativeLayout) this.container.findViewById(R.id.rl_title));

        this.viewPager = ((ViewPager) this.container.findViewById(R.id.news_vp));
        this.titleScroll = ((HorizontalScrollView) this.container.findViewById(R.id.news_sv_title));
        this.titleDivider = this.container.findViewById(R.id.v_title_divider);
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = new VideoPagerAdapter(this.context, this.params);

        this.titleBar = ((ScrollTitle) this.container.findViewById(R.id.news_ll_title));
        this.titleBar.setData(extractChannelNames(this.channels));
        // Focus starts on the first title to match the pager's default item 0.
        this.titleBar.setFocusPostion(0);
        this.titleBar.storeTheme(ThemeManager.getThemeResId(this.params.scene, this.params.subscene));
        this.titleBar.refresh();

        this.viewPager.setAdapter(this.adapter);

        this.titleBar.setOnTitleItemClickListener(this);
    }

    private void bindAdapter() {
        this.adapter.setItems(this.channels);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Acts only when the current page's title has a red dot, so each dot leads to at most one
     * store report. An "imedia" category also enables that feature before the dot is cleared.
     */
    private void updateCurrentChannel() {
        if (this.titleBar.hasRedDot(this.viewPager.getCurrentItem())) {
            Channel current = (Channel) this.channels.get(this.viewPager.getCurrentItem());
            if ((current != null) && ("imedia".equals(current.category.name))) {
                ImediaUtils.enable(this.context, true);
            }
            this.titleBar.clearRedDot(this.viewPager.getCurrentItem());
            ChannelStore.onChannelsUpdated((Channel) this.channels.get(this.viewPager.getCurrentItem()));
        }
    }

    /**
     * A value of -1 leaves all colours unchanged. If reading the attributes throws, ta stays null
     * and nothing is applied. The fallback colours are used when the theme lacks an attribute.
     */
    private void applyTheme(int themeResId) {
        if (themeResId != -1) {
            TypedArray ta = null;
            try {
                ta = this.context.obtainStyledAttributes(themeResId, R.styleable.NewsSDKTheme);
            } catch (Exception e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
            if (ta != null) {
                int bgColor = ta.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, -657931);
                ta.getDrawable(R.styleable.NewsSDKTheme_newssdk_title_edit_bg);
                ta.getDrawable(R.styleable.NewsSDKTheme_newssdk_title_edit_add_img);
                int dColor = ta.getColor(R.styleable.NewsSDKTheme_newssdk_title_divider_color, -1513240);
                int tColor = ta.getColor(R.styleable.NewsSDKTheme_newssdk_title_bg_color, -657931);
                ta.recycle();
                this.titleScroll.setBackgroundColor(tColor);
                this.titleDivider.setBackgroundColor(dColor);
                this.portalLayout.setBackgroundColor(bgColor);
                // The night overlay is visible only for NightTheme and hidden for every other
                // theme.
                if (themeResId == R.style.NightTheme)
                    this.nightOverlay.setVisibility(View.VISIBLE);
                else
                    this.nightOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the channel list and sets the adapter on the pager again, then picks the first
     * channel whose category name matches. An empty or unmatched name falls back to position 0.
     * Returns false only when the reloaded list is null or empty.
     */
    public boolean jumpToChannel(String channelName) {
        this.channels = ChannelStore.loadChannels(this.context);
        this.adapter.setItems(this.channels);
        this.viewPager.setAdapter(this.adapter);

        if ((this.channels != null) && (this.channels.size() > 0)) {
            int position = 0;
            if (!TextUtils.isEmpty(channelName)) {
                for (int i = 0; i < this.channels.size(); i++) {
                    if (channelName.equals(((Channel) this.channels.get(i)).category.name)) {
                        position = i;
                        break;
                    }
                }
            }
            if (debug) {
                Log.d("VideoPortalViewHelper", "jump to " + ((Channel) this.channels.get(position)).category.label + " success");
            }
            // Passing false moves the pager without a smooth scroll animation.
            this.viewPager.setCurrentItem(position, false);

            // The title bar is rebuilt from the reloaded list so its indexes match the new pages.
            this.titleBar.setData(extractChannelNames(this.channels));
            this.titleBar.setFocusPostion(position);
            this.titleBar.refresh();
            if (this.titleBar.hasRedDot(position)) {
                this.titleBar.clearRedDot(position);
            }
            ChannelStore.onChannelsUpdated((Channel) this.channels.get(position));
            // Position 0 is also the not-found fallback, so requiring a non-zero position means
            // the name was actually found.
            if (("imedia".equals(channelName)) && (position != 0)) {
                ImediaUtils.enable(this.context, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the container colours and stores the theme id on the title bar, unlike
     * setThemeWithOffset, which calls the title bar's setTheme.
     */
    public void setTheme(int themeResId) {
        applyTheme(themeResId);
        this.titleBar.storeTheme(themeResId);
    }

    @Override
    public void onItemClick(View v) {
        // Each title view's tag must hold its index as an Integer, because the index is used
        // directly as a pager position and a list index.
        Integer pos = (Integer) v.getTag();

        // Tapping the title that is already current refreshes that page instead of switching
        // pages.
        if (pos.intValue() == this.viewPager.getCurrentItem()) {
            setPlaying(true);
        } else {
            this.viewPager.setCurrentItem(pos.intValue(), false);
            this.titleBar.selectItem(pos);
        }

        // For a channel named "video" with id 3, this gives "&channel=video&channel_id=3".
        String extra = "&channel=" + ((Channel) this.channels.get(pos)).category.name + "&channel_id=" + ((Channel) this.channels.get(pos)).id;
        ClickReporter.reportClickInfo(this.context, this.params, "refresh_channel", extra);
    }

    /**
     * Only the autoPlay flag is used; the result is the same as calling setPlaying.
     */
    public void refreshChannel(String origin, boolean autoPlay) {
        setPlaying(autoPlay);
    }

    /**
     * With autoPlay, the shared player is stopped first, ignoring any error, and the current page
     * is refreshed. Without it, the current page only scrolls to the top. Pages that are not
     * VideoPortalSingleView are left alone.
     */
    public void setPlaying(boolean autoPlay) {
        try {
            if ((autoPlay) && (ContainerNews9.sharedPlayer != null))
                ContainerNews9.sharedPlayer.stopPlayback();
        } catch (Throwable e) {
        }
        ViewGroup pageView = this.adapter.getPageView(this.viewPager.getCurrentItem());
        VideoPortalSingleView view = null;
        if ((pageView instanceof VideoPortalSingleView)) {
            view = (VideoPortalSingleView) pageView;
        }

        if (view != null)
            if (autoPlay)
                view.refresh();
            else
                view.scrollToTop();
    }

    /**
     * Returns true without reloading when the current page already shows the named channel, and
     * false on an empty list. Any other case goes through jumpToChannel, which reloads the list.
     */
    public boolean selectChannel(String channelName) {
        if (this.channels.isEmpty()) {
            return false;
        }
        Channel current = (Channel) this.channels.get(this.viewPager.getCurrentItem());
        if ((!TextUtils.isEmpty(channelName)) && (current != null) && (!TextUtils.isEmpty(current.category.name)) && (channelName.equals(current.category.name))) {
            return true;
        }
        return jumpToChannel(channelName);
    }

    public void setThemeWithOffset(int themeResId) {
        applyTheme(themeResId);
        this.titleBar.setTheme(themeResId);
    }

    public boolean trySelectChannel(String channelName) {
        return selectChannel(channelName);
    }

    /**
     * Progress is a percentage of a 36 dp height. If 36 dp is 108 px, then progress 50 gives 54
     * px. Multiplying before dividing keeps the integer result exact.
     */
    public void setTitleHeight(int progress) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.titleLayout.getLayoutParams();
        params.height = (DisplayUtils2.dpToPx(this.context, 36.0F) * progress / 100);

        if (debug) Log.d("VideoPortalViewHelper", "height=" + params.height);
        this.titleLayout.requestLayout();
    }

    /**
     * Returns true only when the position from the last settled scroll equals the pager's current
     * item. In that case, show() runs on the current page 600 ms later.
     */
    public boolean scrollToChannel(String channelName) {
        jumpToChannel(channelName);
        boolean ret;
        if (this.currentPosition == this.viewPager.getCurrentItem()) {
            this.container.postDelayed(new DelayedRefreshTask(this), 600L);
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (debug) {
            Log.d("VideoPortalViewHelper", "state=" + arg0);
        }

        // State 0 is ViewPager's idle state; once scrolling stops, the title focus and selection
        // follow the pager's current item.
        if (arg0 == 0) {
            this.titleBar.setFocusPostion(this.viewPager.getCurrentItem());
            this.titleBar.selectItem(this.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The title bar gets every scroll step, so its indicator tracks the swipe as it happens.
        this.titleBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (debug) {
            Log.d("VideoPortalViewHelper", "pagescroll position = " + position + ",positionOffsetPixels" + positionOffsetPixels);
        }

        // A zero pixel offset means a page has fully settled. Comparing against currentPosition
        // makes the rest of the block run once per new page, not on every settled callback.
        if ((positionOffsetPixels == 0) && (position != this.currentPosition)) {
            this.currentPosition = position;
            updateCurrentChannel();
            if (debug) {
                Log.d("VideoPortalViewHelper", "hit position = " + position);
            }
            boolean needAddData = false;
            // Any exception from the prefetch dispatch is swallowed, so a failed prefetch does not
            // stop the pending-item handling below.
            try {
                Channel channel = (Channel) this.channels.get(position);
                ChannelPrefetcher.dispatch(this.params.scene, this.params.subscene, position, buildChannelKey(channel.category.name, channel.id));
            } catch (Exception e) {
            }
            // Pending items are delivered only when the settled channel's category name equals
            // channelKey and the list is non-empty.
            if ((((Channel) this.channels.get(position)).category.name.equals(this.channelKey)) && (this.pendingItems != null) && (this.pendingItems.size() > 0)) {
                needAddData = true;
            }
            if (needAddData) {
                // The page receives a copy because pendingItems is cleared and set to null right
                // after.
                List tmp = new ArrayList();
                tmp.addAll(this.pendingItems);
                ViewGroup pageView = this.adapter.getPageView(this.viewPager.getCurrentItem());
                VideoPortalSingleView view = null;
                if ((pageView instanceof VideoPortalSingleView)) {
                    view = (VideoPortalSingleView) pageView;
                }

                if (view != null)
                    view.addItems(tmp);
                this.pendingItems.clear();
                this.pendingItems = null;
            }
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (debug) Log.d("VideoPortalViewHelper", "pageSelected position =" + arg0);
    }
}
