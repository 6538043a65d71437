/*
 * Shows a pull-to-refresh list for one channel. start() registers the view with the loaders and
 * the theme manager and builds its views. showChannel() then fills the list from a cache younger
 * than two hours, or otherwise requests the first page. requestPage queues a timeout message on
 * the shared handler, and handleResponse merges a reply through ChannelDataLoader and updates the
 * adapter, tip bar and spinner for the action (0 first load, 1 pull refresh, 2 next page).
 * PrefsStore keeps per-channel timestamps that refresh and checkAutoRefresh use to decide when to
 * refresh automatically.
 */
package com.qihoo360.videosdk.page.portal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.news.ExposureReporter;
import com.qihoo360.videosdk.news.theme.ThemeListener;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.news.theme.ThemeState;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.page.adapter.ItemAdapter;
import com.qihoo360.videosdk.page.sync.ChannelCacheLoader;
import com.qihoo360.videosdk.page.sync.ChannelDataLoader;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.page.sync.ChannelPrefetcher;
import com.qihoo360.videosdk.page.sync.PageFocusListener;
import com.qihoo360.videosdk.page.sync.PageItem;
import com.qihoo360.videosdk.page.sync.PageLifecycle;
import com.qihoo360.videosdk.policy.PolicyApply;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.ui.common.LoadingView;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.DrawableUtil;
import com.qihoo360.videosdk.util.PageKeyProvider;
import com.qihoo360.videosdk.prefs.PrefsStore;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.util.ArrayList;
import java.util.List;

public class PortalChannelView extends LinearLayout implements View.OnClickListener, ThemeListener, PageLifecycle, PageFocusListener,
        PageItem {
    private static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * This is the key for every loader, cache-key and preference call; start() builds views only
     * when it is non-empty.
     */
    protected String channel;
    /**
     * Set by onResult; onPageResume checks auto refresh only when this equals channel.
     */
    protected String lastChannel;// 上一次选择的channel
    protected SceneConfig channelParams;// 参数

    protected ItemAdapter adapter;
    /**
     * ScrollListener withholds slip reports until 10 s after this time.
     */
    long createTime;

    protected RefreshListView listView;
    LoadingView loadingView;
    private RelativeLayout popParent;
    private TextView popText;
    private View netErrorView;

    /**
     * Shared with the listeners and runnables. requestPage, handleResponse, showPopTip and
     * checkAutoRefresh post their numbered messages here.
     */
    final PortalHandler handler = new PortalHandler(this);

    /**
     * A list that matches here gets the video divider and keeps its existing divider height; it is
     * filled in start().
     */
    private List specialChannels = new ArrayList();;

    public PortalChannelView(Context context) {
        super(context);
        channelParams = new SceneConfig();
        setOrientation(VERTICAL);
        createTime = System.currentTimeMillis();
    }

    public PortalChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        channelParams = new SceneConfig();
        setOrientation(VERTICAL);
        createTime = System.currentTimeMillis();
    }

    public PortalChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        channelParams = new SceneConfig();
        setOrientation(VERTICAL);
        createTime = System.currentTimeMillis();
    }

    /**
     * Adds a 40 dp search bar as an extra list header, showing the theme name when the theme state
     * is visible, with clicks going to SearchClickListener. start() calls it only for "youlike"
     * when in-view search is enabled.
     */
    private void load() {
        listView.setHeaderDividersEnabled(true);
        RelativeLayout searchBar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_secord_level_search, null);
        LinearLayout layout = (LinearLayout) searchBar.findViewById(R.id.search_parent);
        TextView searchText = (TextView) searchBar.findViewById(R.id.search_text);
        if (ThemeState.visible && !TextUtils.isEmpty(ThemeState.themeName)) {
            searchText.setText(ThemeState.themeName);
        }
        layout.setBackgroundDrawable(DrawableUtil.createBackground(getContext(), DisplayUtils2.toPx(getContext(), 15.0F), 0,
                Color.parseColor("#cdf5f5f3"), false));
        searchBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.toPx(getContext(), 40.0F)));
        listView.addExtraHeader(searchBar);
        layout.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Sends a request for the given action (0 first load, 1 pull refresh, 2 next page) and posts a
     * timeout message (what 1) 6 s later that carries the action.
     */
    void requestPage(int action) {
        long maxTimestamp = 0;
        long minTimestamp = 0;
        Message message = handler.obtainMessage();
        // 请求超时消息
        message.what = 1;
        message.arg1 = action;

        // The timeout is queued before the request is made. handleTimeout reads arg1 to pick
        // between the timeout tip, the error view and the failed load-more state.
        handler.sendMessageDelayed(message, 6000);
        List list = adapter.getItems();
        // Finds the newest and oldest showTime among the NewsTemplate items; an empty list sends 0
        // and 0. For example, times 100, 300, 0 give max 300 and min 100, because only a positive
        // time may lower min. Leading zero times leave both at 0, so the next template seeds them
        // again.
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                if (item != null && item instanceof NewsTemplate) {
                    NewsTemplate t = (NewsTemplate) item;
                    if (maxTimestamp == 0 && minTimestamp == 0) {
                        maxTimestamp = t.showTime;
                        minTimestamp = t.showTime;
                    }
                    if (maxTimestamp < t.showTime) {
                        maxTimestamp = t.showTime;
                    }
                    if (minTimestamp > t.showTime) {
                        if (t.showTime > 0) {
                            minTimestamp = t.showTime;
                        }
                    }
                }
            }
        }
        // The callback keeps the action so the reply can be told apart.
        PolicyApply.requestPolicy(getContext(), channelParams, action, channel, maxTimestamp, minTimestamp, new PortalDataCallback(
                this, action));
    }

    /**
     * Expects obj to be the new item list, arg1 the action and arg2 the count shown in the tip; a
     * null message or list is ignored.
     */
    void handleResponse(Message msg) {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "handleResponse");
        }
        if (msg != null && msg.obj != null) {
            List news = (List) msg.obj;
            int scene = msg.arg1;
            int size = msg.arg2;
            // For a first load or pull refresh, a cache older than 2 h is cleared when at least
            // five new items arrived and trimmed otherwise. For example, a cache 3 h old is
            // cleared with 8 new items but only trimmed with 3.
            if (scene == 0 || scene == 1) {
                long time = System.currentTimeMillis();
                String key = CacheKeyBuilder.build(channelParams.scene, channelParams.subscene, channel);
                if (Math.abs(time - PrefsStore.getLastCacheTime(getContext(), key)) > 7200000L) {
                    if (news.size() >= 5) {
                        ChannelDataLoader.clear(channelParams.scene, channelParams.subscene, channel);
                    } else {
                        ChannelDataLoader.trimToMax(channelParams.scene, channelParams.subscene, channel);
                    }
                }
            }
            // The loader returns the merged channel list, and that list replaces the adapter
            // content for every action.
            news = ChannelDataLoader.refresh(channelParams.scene, channelParams.subscene, channel, scene, news);

            // Any pending message 3 is removed first, so the tip shows only the latest count.
            if (scene == 0) {
                adapter.setItems(news);
                adapter.notifyDataSetChanged();
                listView.setVisibility(VISIBLE);
                loadingView.stopAnimation();
                loadingView.setVisibility(View.GONE);
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
                // 弹出提示消息
                handler.removeMessages(3);
                Message m = Message.obtain();
                m.what = 3;
                m.arg1 = size;
                handler.sendMessage(m);
                // Below API 19 a relayout runnable is posted 10 ms later.
                if (Build.VERSION.SDK_INT < 19) {
                    handler.postDelayed(new PageRelayoutRunnable(this), 10);
                }
            } else if (scene == 1) {
                adapter.setItems(news);
                adapter.notifyDataSetChanged();
                handler.removeMessages(3);
                Message m = Message.obtain();
                m.what = 3;
                m.arg1 = size;
                handler.sendMessage(m);
            } else if (scene == 2) {
                adapter.setItems(news);
                adapter.notifyDataSetChanged();
                listView.onLoadComplete(1);
            }

            if (scene == 1) {
                // 刷新展示上报消息
                handler.sendEmptyMessageDelayed(6, 200L);
            }
        }
    }

    /**
     * Shows cached items when the cache time is under 2 h old and the cache is non-empty. For
     * example, a cache 1 h old with 10 items is shown with no request, while a cache 3 h old, or
     * an empty one, triggers requestPage(0) with the spinner.
     */
    private void refresh() {
        long lastCacheTime;
        long lastFirstNetRequestTime;
        long time = System.currentTimeMillis();
        String key = CacheKeyBuilder.build(channelParams.scene, channelParams.subscene, channel);
        boolean isFirst = false;
        lastCacheTime = PrefsStore.getLastCacheTime(getContext(), key);
        // Math.abs also accepts a stored time up to 2 h in the future.
        if (Math.abs(time - lastCacheTime) < 7200000L) {
            List cache = ChannelDataLoader.loadInitial(channelParams.scene, channelParams.subscene, channel);
            if (cache != null && cache.size() > 0) {
                adapter.setItems(cache);
                adapter.notifyDataSetChanged();
                listView.setVisibility(VISIBLE);
                loadingView.stopAnimation();
                loadingView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 19) {
                    handler.postDelayed(new PageLayoutRunnable(PortalChannelView.this), 10);
                }
            } else {
                isFirst = true;
            }
        } else {
            isFirst = true;
        }
        if (isFirst) {
            requestPage(0);
            loadingView.startAnimation();
            loadingView.setVisibility(View.VISIBLE);
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
            // This time is stored so that checkAutoRefresh skips auto refresh within 60 s of a
            // first request.
            lastFirstNetRequestTime = time;
            PrefsStore.setLastFirstNetReqTime(getContext(), key, lastFirstNetRequestTime);
            ClickReporter.reportClickInfo(getContext(), channelParams, "auto_refresh", null);
        }
        // This is written on both paths, so the cache age restarts on every showChannel, even when
        // only cached items were shown.
        PrefsStore.setLastCacheTime(getContext(), key, time);
        checkAutoRefresh();
    }

    /**
     * obj is the tip text; count 0 shows it, or the no-more text when it is empty.
     */
    void handlePopMessage(Message msg) {
        String text = msg.obj != null ? (String) msg.obj : null;
        showPopTip(text, 0);
    }

    void autoRefresh() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "autoRefresh");
        }
        scrollAndRefresh();
    }

    /**
     * arg1 is the action that was given to requestPage.
     */
    void handleTimeout(Message msg) {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "handleTimeout");
        }
        if (msg != null) {
            int scene = msg.arg1;
            if (scene == 1) {
                showPopTip(null, -1);
            } else if (scene == 0) {
                showNetError();
            } else {
                listView.onLoadComplete(2);
            }
        }
    }

    void handleRefreshPvReport() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "handleRefreshPvReport");
        }
        ExposureReporter.reportExposure(getContext(), channelParams.scene, channelParams.subscene, channel);
    }

    /**
     * Queues message 4 after 1 s only when the last auto refresh is over 2 h old and the last
     * first request is over 60 s old. For example, a refresh 3 h ago with a first request 30 s ago
     * does nothing. A stored refresh time of 0 only records now.
     */
    private void checkAutoRefresh() {
        String key = CacheKeyBuilder.build(channelParams.scene, channelParams.subscene, channel);
        long now = System.currentTimeMillis();
        long lastAutoRefreshTime = PrefsStore.getLastRefreshTime(getContext(), key);
        long lastFirstNetRequestTime = PrefsStore.getLastFirstNetReqTime(getContext(), key);
        long autoRefreshDeltaTime = Math.abs(now - lastAutoRefreshTime);
        long firstNetRequestDeltaTime = Math.abs(now - lastFirstNetRequestTime);
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "autoRefreshCheck now:" + now + " lastRefreshTime:" + lastAutoRefreshTime
                    + " lastFirstNetReqTime:" + lastFirstNetRequestTime + " autoRefreshDeltaTime:" + autoRefreshDeltaTime
                    + " firstReqDeltaTime:" + firstNetRequestDeltaTime);
        }
        if (lastAutoRefreshTime == 0) {
            if (DEBUG) {
                Log.d("NewsPortalSingleView", "autoRefreshCheck first time not refresh");
            }
            // 没有上次刷新时间则记录
            PrefsStore.setLastRefreshTime(getContext(), key, now);
        } else {
            if ((autoRefreshDeltaTime > 7200000L) && (firstNetRequestDeltaTime > 60000L)) {
                if (DEBUG) {
                    Log.d("NewsPortalSingleView", "autoRefreshCheck refresh");
                }
                // 自动刷新消息
                handler.sendEmptyMessageDelayed(4, 1000L);
                // The time is recorded when the refresh is queued, so another check within 2 h
                // does nothing even before the refresh runs.
                lastAutoRefreshTime = now;
                PrefsStore.setLastRefreshTime(getContext(), key, lastAutoRefreshTime);
                ClickReporter.reportClickInfo(getContext(), channelParams, "auto_refresh", null);
            }
        }
    }

    /**
     * Slides the tip bar up by its own height over 300 ms and keeps it there, hides it, then ends
     * the list's refresh state.
     */
    void hidePopTip() {
        TranslateAnimation upAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0F);
        upAnim.setDuration(300);
        upAnim.setFillAfter(true);
        popParent.startAnimation(upAnim);
        popParent.setVisibility(GONE);
        listView.refreshComplete();
    }

    /**
     * The stub is inflated only on the first call and reused after that; this view is the click
     * target that onClick retries from.
     */
    private void showNetError() {
        if (netErrorView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_net_error);
            netErrorView = viewStub.inflate();
            netErrorView.setVisibility(VISIBLE);
            netErrorView.setOnClickListener(this);
        } else {
            netErrorView.setVisibility(VISIBLE);
        }
        listView.setVisibility(GONE);
        loadingView.stopAnimation();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Applies the theme for the current scene and subscene through the same method that theme
     * callbacks use.
     */
    private void loadChannelData() {
        int themeType = ThemeManager.getThemeType(channelParams.scene, channelParams.subscene);
        int themeResId = ThemeManager.getThemeResId(channelParams.scene, channelParams.subscene);
        onThemeChanged(themeType, themeResId);
    }

    @Override
    public void onThemeChanged(int themeType, int themeResId) {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "channel " + channel + " theme chanege");
        }
        // The color arguments are fallbacks used when the theme lacks that attribute.
        TypedArray a = getContext().obtainStyledAttributes(themeResId, R.styleable.NewsSDKTheme);
        Drawable divider = a.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider);
        Drawable dividerForVideo = a.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider_video);
        int popTextColor = a.getColor(R.styleable.NewsSDKTheme_newssdk_tip_font_color, 2592726);
        int popBgColor = a.getColor(R.styleable.NewsSDKTheme_newssdk_tip_bg_color, 13953781);
        int bgColor = a.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, -657931);
        a.recycle();
        // Only channels outside the list get the explicit 0.5 dp divider height.
        if (!specialChannels.contains(channel)) {
            listView.setDivider(divider);
            listView.setDividerHeight(DisplayUtils2.toPx(getContext(), 0.5f));
        } else {
            listView.setDivider(dividerForVideo);
        }
        popText.setTextColor(popTextColor);
        popParent.setBackgroundColor(popBgColor);
        setBackgroundColor(bgColor);
        // Rebinds the rows after the theme colors change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(int scene, String channel) {
        lastChannel = channel;
        if (!TextUtils.isEmpty(this.channel) && this.channel.equals(channel)) {
            showChannel();
        }
    }

    @Override
    public void onTemplateRemoved(BaseTemplate template) {
        // Removes the template from the shared loader data and shows the list the loader returns.
        // The null check covers a view whose start() built no adapter.
        List items = ChannelDataLoader.remove(template.scene, template.subscene, template.channel, template);
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A positive count shows the count with a scale pulse from 0.8 to 1.05 to 1.0 over 300 ms. A
     * count of 0 shows the given text or the no-more text, and -1 shows the timeout text. Each of
     * these hides the list header and re-queues message 2 after 1 s; other negative counts do
     * nothing.
     */
    protected void showPopTip(String text, int count) {
        if (count > 0) {
            popParent.setVisibility(View.VISIBLE);
            popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text, Integer.toString(count)));
            popParent.clearAnimation();
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(ObjectAnimator.ofFloat(popText, View.SCALE_X, 0.8f, 1.05f, 1.0f), ObjectAnimator.ofFloat(popText,
                    View.SCALE_Y, 0.8f, 1.05f, 1.0f));
            animSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animSet.setDuration(300);
            animSet.start();

            listView.hideHeader();
            // 提示收起动画消息
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1000);
        } else if (count == 0) {
            listView.hideHeader();
            popParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                popText.setText(text);
            } else {
                popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text_no_more));
            }
            popParent.clearAnimation();
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1000);
        } else if (count == -1) {
            listView.hideHeader();
            popParent.setVisibility(View.VISIBLE);
            popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text_time_out));
            popParent.clearAnimation();
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * Stamps each NewsTemplate's nativeKeepTopTimestamp with the current time, then adds the list
     * at the top through the loader. The adapter is replaced only when the result is non-empty.
     */
    public void addItems(List list) {
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                if (obj instanceof NewsTemplate) {
                    ((NewsTemplate) obj).nativeKeepTopTimestamp = System.currentTimeMillis();
                }
            }
        }
        List items = ChannelDataLoader.addTop(channelParams.scene, channelParams.subscene, channel, list);
        if (items != null && items.size() > 0) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Registers with the page, data, cache, prefetch and theme services using channelParams and
     * channel, so both must be set first. Views are built only when scene is positive and channel
     * is non-empty.
     */
    public void start() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "start channel=" + channel);
        }
        ChannelPageLoader.register(channelParams.scene, channelParams.subscene, PageKeyProvider.getKey(channel), this);
        ChannelDataLoader.initScene(channelParams.scene, channelParams.subscene, channel);
        ChannelCacheLoader.register(channelParams.scene, channelParams.subscene, channel, this);
        ChannelPrefetcher.register(channelParams.scene, channelParams.subscene, PageKeyProvider.getKey(channel), this);
        ThemeManager.addKeyedListener(channelParams.scene, channelParams.subscene, channel, this);

        if (channelParams.scene > 0 && !TextUtils.isEmpty(channel)) {
            specialChannels.add("duanzi");
            specialChannels.add("pic");
            specialChannels.add("beauty");
            specialChannels.add("video");
            specialChannels.add("photoGallery");

            inflate(getContext(), R.layout.videosdk_layout_listview, this);
            listView = (RefreshListView) findViewById(R.id.lv_portal_fragment);
            listView.setRefreshStat(channelParams, channel);
            // The adapter must exist before loadChannelData, because onThemeChanged notifies it
            // and also uses listView, popText and popParent.
            adapter = new ItemAdapter(getContext());
            loadingView = (LoadingView) findViewById(R.id.news_listview_loading);
            popText = (TextView) findViewById(R.id.news_portal_pop_text);
            popParent = (RelativeLayout) findViewById(R.id.news_portal_pop_text_parent);

            listView.setAdapter(adapter);
            loadChannelData();
            loadingView.setVisibility(VISIBLE);
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }

            if (!channelParams.enablePullToRefresh) {
                listView.setPullRefreshEnable(false);
            }
            // Pull refresh requests action 1, load-more requests action 2, and scroll events drive
            // the exposure reports.
            listView.setOnRefreshListener(new RefreshListener(this));
            listView.setOnLoadNextPageListener(new LoadNextPageListener(this));
            listView.setOnInterceptScrollListener(new ScrollListener(this));
            if (channelParams.enableInviewSearchbar) {
                if (channel.equals("youlike")) { // 仅在推荐channel加入这个搜索栏吧
                    load();
                }
            }
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean hasFocus) {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onFocus");
        }
    }

    /**
     * onResult calls this when the reported channel matches this view.
     */
    public void showChannel() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "show channel =" + channel);
        }
        refresh();
    }

    public void scrollToTop() {
        listView.setSelection(0);
    }

    /**
     * autoRefresh uses this.
     */
    public void scrollAndRefresh() {
        scrollToTop();
        listView.startRefresh();
    }

    @Override
    public void onPagePause() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onPause");
        }
    }

    @Override
    public void onPageResume() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onResume");
        }
        // Only the channel last reported to onResult re-checks auto refresh on resume.
        if (channel.equals(lastChannel)) {
            checkAutoRefresh();
        }
    }

    @Override
    public void onPageDestroy() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onDestroy");
        }
    }

    @Override
    public boolean onPageBackPressed() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onBackPressed");
        }
        return false;
    }

    /**
     * Retries the first load from the error view by hiding it, showing the spinner and requesting
     * action 0.
     */
    @Override
    public void onClick(View v) {
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
        loadingView.startAnimation();
        loadingView.setVisibility(View.VISIBLE);
        requestPage(0);
    }

    @Override
    public void onPageRefresh() {
        if (DEBUG) {
            Log.d("NewsPortalSingleView", "onTimer");
        }
    }
}
