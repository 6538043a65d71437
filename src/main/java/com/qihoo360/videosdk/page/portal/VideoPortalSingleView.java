/*
 * Shows one video channel as a refreshable list backed by a per-channel item store in
 * ChannelDataLoader. show chooses between cached items and a network request. requestPage sends
 * the request together with a timeout message, and handleResponse merges the answer into the store
 * and adapter by page index: 0 for a first load, 1 for pull-to-refresh, 2 for loading more. Load,
 * refresh and first-request times are kept in PrefsStore under one key per scene, subscene and
 * channel id, and drive the two-hour staleness and auto-refresh rules. start must run first, since
 * it builds the views the other methods use.
 */
package com.qihoo360.videosdk.page.portal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.feed.model.channel.Channel;
import com.qihoo360.videosdk.news.ExposureReporter;
import com.qihoo360.videosdk.policy.RequestManager;
import com.qihoo360.videosdk.news.theme.ThemeListener;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.page.adapter.ItemAdapter;
import com.qihoo360.videosdk.page.sync.ChannelCacheLoader;
import com.qihoo360.videosdk.page.sync.ChannelDataLoader;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.page.sync.ChannelPrefetcher;
import com.qihoo360.videosdk.page.sync.PageFocusListener;
import com.qihoo360.videosdk.page.sync.PageItem;
import com.qihoo360.videosdk.page.sync.PageLifecycle;
import com.qihoo360.videosdk.prefs.PrefsStore;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.ui.common.LoadingView;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.PageKeyProvider;

import java.util.ArrayList;
import java.util.List;

public class VideoPortalSingleView extends LinearLayout implements
		View.OnClickListener, ThemeListener, PageLifecycle, PageFocusListener, PageItem {

	protected RefreshListView listView;
	protected ItemAdapter adapter;
	LoadingView loadingView;
	private View netErrorView;
	/**
	 * Replaced by the constructor argument; its scene and subscene, with getChannelUniqueid, form
	 * every store and preference key used here.
	 */
	protected SceneConfig channel = new SceneConfig();
	private static final boolean debugEnabled = SdkConfig.isDebug();
	/**
	 * Channel names that get the video divider in onThemeChanged; filled in start, so it is empty
	 * before then.
	 */
	private List channelTags = new ArrayList<String>();
	final VideoPortalHandler handler = new VideoPortalHandler(this);
	private Channel pageParam;
	/**
	 * Set when the view is created; VideoPortalScrollListener compares it with the current time to
	 * decide on slip reports.
	 */
	long lastTouchTime;
	protected String channelName;
	protected String channelExtra;
	/**
	 * Channel id last passed to onResult; onPageResume checks auto-refresh only when it equals
	 * this page's id.
	 */
	protected String pendingChannelId;
	private RelativeLayout popLayout;
	private TextView popText;

	/**
	 * With a null pageParam, channelName and channelExtra stay null, getChannelUniqueid yields
	 * "null_null", and start builds no views because channelName is empty.
	 */
	public VideoPortalSingleView(Context context, SceneConfig channel, Channel pageParam) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);

		lastTouchTime = System.currentTimeMillis();

		this.channel = channel;
		this.pageParam = pageParam;
		if (pageParam != null) {
			this.channelName = pageParam.category.name;
			this.channelExtra = String.valueOf(pageParam.id);
		}
	}

	/**
	 * Queues a what-1 timeout message carrying pageIndex for 6000 ms, then asks RequestManager for
	 * the page. The request is bounded by the newest and oldest showTime among the adapter's
	 * NewsTemplates, and ChannelDataCallback carries pageIndex back. The adapter must exist, so
	 * start must have built the views.
	 */
	private void requestPage(final int pageIndex) {
		Message message = handler.obtainMessage();
		message.what = 1;
		message.arg1 = pageIndex;
		handler.sendMessageDelayed(message, 6000);

		// 获取最大期数和最小期数
		List<BaseTemplate> list = adapter.getItems();
		// Both bounds stay 0 when the adapter holds no NewsTemplate.
		long maxAid = 0;
		long minAid = 0;
		if (list != null && list.size() > 0) {
			for (BaseTemplate baseTemplate : list) {
				if (baseTemplate != null && baseTemplate instanceof NewsTemplate) {
					NewsTemplate t = (NewsTemplate)baseTemplate;
					// The first NewsTemplate seeds both bounds, and any later one re-seeds them
					// while both are still 0. Example with showTimes 0, 40, 20: both stay 0, then
					// 40 re-seeds both to 40, then 20 lowers minAid, giving maxAid 40 and minAid
					// 20.
					if (maxAid == 0 && minAid == 0) {
						maxAid = t.showTime;
						minAid = t.showTime;
					}
					if (maxAid < t.showTime) {
						maxAid = t.showTime;
					}

					// A showTime of 0 or less never lowers minAid.
					if (minAid > t.showTime && t.showTime > 0) {
						minAid = t.showTime;
					}
				}
			}
		}

		RequestManager.requestPolicy(getContext(), channel, pageIndex, channelName, channelExtra, maxAid, minAid, new ChannelDataCallback(this, pageIndex));
	}

	/**
	 * Expects msg.obj to hold the result list, arg1 the page index and arg2 the item count; a null
	 * message or list is ignored.
	 */
	void handleResponse(Message msg) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleResponse");
		}
		List result;
		if (msg != null && msg.obj != null) {
			result = (List) msg.obj;
		} else {
			return;
		}

		int pageIndex = msg.arg1;

		int requestCount = msg.arg2;

		// For indexes 0 and 1, a store last loaded more than 7200000 ms (two hours) ago is cleared
		// when at least 5 items arrived, or trimmed when fewer did. Example: last load 3 hours ago
		// with 8 items clears it; with 3 items it is trimmed. The load time becomes now either
		// way, so the next check measures from this response.
		if (pageIndex == 0 || pageIndex == 1) {
			long current = System.currentTimeMillis();
			String cacheKey = CacheKeyBuilder.build(channel.scene, channel.subscene, getChannelUniqueid());
			long last = PrefsStore.getLastLoadTime(getContext(), cacheKey);
			if (Math.abs(current - last) > 7200000L) {
				if (result.size() >= 5) {
					ChannelDataLoader.clear(channel.scene, channel.subscene, getChannelUniqueid());
				} else {
					ChannelDataLoader.trimToMax(channel.scene, channel.subscene, getChannelUniqueid());
				}
			}
			PrefsStore.setLastLoadTime(getContext(), cacheKey, current);
		}


		// refresh merges the result into the channel store according to the page index and returns
		// the list that every branch below hands to the adapter.
		List result2 = ChannelDataLoader.refresh(channel.scene,
				channel.subscene, getChannelUniqueid(), pageIndex, result);
		if (pageIndex == 0) { // 刷新
			adapter.setItems(result2);
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
			loadingView.stopAnimation();
			loadingView.setVisibility(View.GONE);
			if (this.netErrorView != null) {
				netErrorView.setVisibility(View.GONE);
			}
			// Drops any pending what-3 message before queuing a new one with the received count in
			// arg1, so only one such message waits.
			handler.removeMessages(3);
			Message showPopTextMessage = Message.obtain();
			showPopTextMessage.what = 3;
			showPopTextMessage.arg1 = requestCount;
			handler.sendMessage(showPopTextMessage);
			// Below SDK 19 a second layout request follows 10 ms later.
			if (Build.VERSION.SDK_INT < 19) {
				handler.postDelayed(new LayoutRequestTask(this), 10);
			}
		} else if (pageIndex == 1) { // pull to refresh
			adapter.setItems(result2);
			adapter.notifyDataSetChanged();
			handler.removeMessages(3);
			Message showPopTextMessage = Message.obtain();
			showPopTextMessage.what = 3;
			showPopTextMessage.arg1 = requestCount;
			handler.sendMessage(showPopTextMessage);
		} else if (pageIndex == 2) { // load more
			adapter.setItems(result2);
			adapter.notifyDataSetChanged();
			// Status 1 marks a finished load-more; handleTimeout passes 2 when a load-more request
			// times out.
			listView.onLoadComplete(1);
		}

		if (pageIndex == 1) {
			handler.sendEmptyMessageDelayed(6, 200);
		}
	}

	// Let the listeners and the handler of this package reach the private methods above.
	static void startRequest(VideoPortalSingleView view, int pageIndex) {
		view.requestPage(pageIndex);
	}

	static void deliverResponse(VideoPortalSingleView view, Message msg) {
		view.handleResponse(msg);
	}

	/**
	 * Shows msg.obj through the value-0 branch of showPopText, which falls back to the no-more
	 * text when obj is null or empty.
	 */
	final void handleShowMessage(Message msg) {
		String msgTextToShow = null;
		if (msg.obj != null) {
			msgTextToShow = (String) msg.obj;
		}
		showPopText(msgTextToShow, 0);
	}

	/**
	 * Reads the page index in arg1 of the timeout queued by requestPage. Index 1 shows the timeout
	 * pop text, index 0 swaps the list for the network error view, and any other index ends
	 * load-more with status 2.
	 */
	final void handleTimeout(Message msg) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleTimeout");
		}
		if (msg != null) {
			int index = msg.arg1;
			if (index == 1) {
				showPopText(null, -1);
			} else if (index == 0) {
				showNetError();
			} else {
				listView.onLoadComplete(2);
			}
		}

	}

	/**
	 * Shows cached items when the last load is under 7200000 ms old and the cache is non-empty,
	 * and marks the load time as now. Otherwise it starts a first-load request, shows the loading
	 * view and records the first network request time. Example: a load 30 minutes ago with 12
	 * cached items shows them at once; a load 3 hours ago, or an empty cache, calls
	 * requestPage(0).
	 */
	private void loadCachedOrRefresh() {
		long current = System.currentTimeMillis();
		String cacheKey = CacheKeyBuilder.build(channel.scene, channel.subscene, getChannelUniqueid());
		long last = PrefsStore.getLastLoadTime(getContext(), cacheKey);
		if (Math.abs(current - last) < 7200000L) {
			List cache = ChannelDataLoader.loadInitial(channel.scene, channel.subscene, getChannelUniqueid());
			if (cache != null && cache.size() > 0) {
				adapter.setItems(cache);
				adapter.notifyDataSetChanged();
				listView.setVisibility(View.VISIBLE);
				loadingView.stopAnimation();
				loadingView.setVisibility(View.GONE);
				if (Build.VERSION.SDK_INT < 19) {
					handler.postDelayed(new PortalLayoutRunnable(this), 10);
				}
				PrefsStore.setLastLoadTime(getContext(), cacheKey, current);
			} else {
				requestPage(0);
				loadingView.startAnimation();
				loadingView.setVisibility(View.VISIBLE);
				if (netErrorView != null) {
					netErrorView.setVisibility(View.GONE);
				}
				// Recording this time before checkAutoRefresh runs makes its 60000 ms rule hold
				// back an auto refresh right after this request.
				PrefsStore.setLastFirstNetReqTime(getContext(), cacheKey, current);
				ClickReporter.reportClickInfo(getContext(), channel, "auto_refresh", null);
			}
		} else {
			requestPage(0);
			loadingView.startAnimation();
			loadingView.setVisibility(View.VISIBLE);
			if (netErrorView != null) {
				netErrorView.setVisibility(View.GONE);
			}
			PrefsStore.setLastFirstNetReqTime(getContext(), cacheKey, current);
			ClickReporter.reportClickInfo(getContext(), channel, "auto_refresh", null);
		}
		// A request leaves the load time to handleResponse, which first checks it for a stale
		// cache.
		checkAutoRefresh();
	}

	/**
	 * Goes through refresh, which scrolls to the top and starts the list's own refresh.
	 */
	final void autoRefresh() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "autoRefresh");
		}
		refresh();
	}

	final void handleRefreshPvReport() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleRefreshPvReport");
		}
		ExposureReporter.reportExposure(getContext(), channel.scene, channel.subscene, getChannelUniqueid());
	}

	/**
	 * The first check only records a refresh time and never refreshes. Later checks queue message
	 * 4 one second ahead when more than 7200000 ms have passed since the last refresh and more
	 * than 60000 ms since the first network request. Example: last refresh 3 hours ago and first
	 * request 10 s ago gives no refresh; a first request 5 minutes ago queues one and resets the
	 * refresh time.
	 */
	private void checkAutoRefresh() {

		String cacheKey = CacheKeyBuilder.build(channel.scene, channel.subscene, getChannelUniqueid());
		long current = System.currentTimeMillis();
		long lastRefreshTime = PrefsStore.getLastRefreshTime(getContext(), cacheKey);
		long lastReqTime = PrefsStore.getLastFirstNetReqTime(getContext(), cacheKey);
		long intervalTimeForRefresh = Math.abs(current - lastRefreshTime);
		long intervalTimeReq = Math.abs(current - lastReqTime);

		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "autoRefreshCheck now:" + current + " lastRefreshTime:" + lastRefreshTime
					+ " lastFirstNetReqTime:" + lastReqTime + " autoRefreshDeltaTime:" + intervalTimeForRefresh
					+ " firstReqDeltaTime:" + intervalTimeReq);
		}

		if (lastRefreshTime == 0) {
			if (debugEnabled) {
				Log.d("VideoPortalSingleView", "autoRefreshCheck first time not refresh");
			}
			PrefsStore.setLastRefreshTime(getContext(), cacheKey, current);
		} else if (intervalTimeForRefresh > 7200000L
				&& intervalTimeReq > 60 * 1000) {
			if (debugEnabled) {
				Log.d("VideoPortalSingleView", "autoRefreshCheck refresh");
			}
			handler.sendEmptyMessageDelayed(4, 1000);
			PrefsStore.setLastRefreshTime(getContext(), cacheKey, current);
			ClickReporter.reportClickInfo(getContext(), channel, "auto_refresh", null);
		}
	}

	/**
	 * Slides the pop layout up by its own height over 300 ms, keeping the end state, then marks it
	 * GONE and tells the list its refresh is complete.
	 */
	final void hidePopText() {
		TranslateAnimation hideTopVisible = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		hideTopVisible
				.setDuration(300L);
		hideTopVisible.setFillAfter(true);
		popLayout.startAnimation(hideTopVisible);
		popLayout.setVisibility(View.GONE);
		listView.refreshComplete();
	}

	/**
	 * Inflates the error stub only on first use and keeps the result in netErrorView for later
	 * calls; the list and loading views are hidden either way.
	 */
	private void showNetError() {
		if (netErrorView == null) {
			ViewStub netErrorViewStub = (ViewStub) this
					.findViewById(R.id.vs_net_error);
			netErrorView = netErrorViewStub.inflate();
			netErrorView.setVisibility(View.VISIBLE);
			// This view's onClick is the retry path: it hides the error view and requests page
			// index 0 again.
			netErrorView.setOnClickListener(this);
		} else {
			netErrorView.setVisibility(View.VISIBLE);
		}
		listView.setVisibility(View.GONE);
		loadingView.stopAnimation();
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Reads the current theme for this scene and subscene and applies it through onThemeChanged,
	 * which needs the views built in start.
	 */
	private void applyCurrentTheme() {
		int theme = ThemeManager.getThemeType(channel.scene, channel.subscene);
		int resId = ThemeManager.getThemeResId(channel.scene, channel.subscene);
		onThemeChanged(theme, resId);
	}

	/**
	 * Registers this page with the page, cache and prefetch loaders and the theme manager, keyed
	 * by channel id, and prepares its scene store. Views are built only for a positive scene with
	 * a non-empty channelName; the methods that use listView, adapter or the pop views need that
	 * branch to have run.
	 */
	public void start() {
		final String channelId = getChannelUniqueid();
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "start channel=" + channelId);
		}

		ChannelPageLoader.register(channel.scene, channel.subscene, PageKeyProvider.getPageKey(channelId), this);

		ChannelDataLoader.initScene(channel.scene, channel.subscene, channelId);

		ChannelCacheLoader.register(channel.scene, channel.subscene, channelId, this);

		ChannelPrefetcher.register(channel.scene, channel.subscene, PageKeyProvider.getPageKey(channelId), this);

		ThemeManager.addKeyedListener(channel.scene, channel.subscene, channelId, this);

		if (channel.scene > 0 && !TextUtils.isEmpty(channelName)) {

			channelTags.add("duanzi");
			channelTags.add("pic");
			channelTags.add("beauty");
			channelTags.add("video");
			channelTags.add("photoGallery");
			inflate(getContext(), R.layout.videosdk_layout_listview, this);

			this.listView = (RefreshListView) findViewById(R.id.lv_portal_fragment);
			listView.setRefreshStat(channel, channelName);
			this.adapter = new ItemAdapter(getContext());
			this.loadingView = (LoadingView) findViewById(R.id.news_listview_loading);
			this.popText = (TextView) findViewById(R.id.news_portal_pop_text);
			this.popLayout = (RelativeLayout) findViewById(R.id.news_portal_pop_text_parent);

			listView.setAdapter(adapter);
			// The theme is applied only after the views it colours have been looked up.
			applyCurrentTheme();
			loadingView.setVisibility(View.VISIBLE);
			if (netErrorView != null)
				netErrorView.setVisibility(View.GONE);

			if (!channel.enablePullToRefresh) {
				listView.setPullRefreshEnable(false);
			}

			// Index 1 requests come from pulling and index 2 from reaching the end of the list,
			// through these listeners.
			listView.setOnRefreshListener(new PullRefreshListener(this));

			listView.setOnLoadNextPageListener(new VideoPortalNextPageListener(this));
			listView.setOnInterceptScrollListener(new VideoPortalScrollListener(this));
		}
	}

	/**
	 * Reads dividers and colours from the theme style resId, using the given default colours when
	 * an attribute is missing, and recycles the TypedArray once the values are read.
	 */
	@Override
	public void onThemeChanged(int resType, int resId) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView",
					"channel " + getChannelUniqueid() + " theme chanege");
		}
		TypedArray typedArray = getContext().obtainStyledAttributes(resId, R.styleable.NewsSDKTheme);
		Drawable tempDrawable = typedArray
				.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider);
		Drawable videotempDrawable = typedArray.getDrawable(
				R.styleable.NewsSDKTheme_newssdk_listview_divider_video);
		int newsPortalTipFontColor = typedArray.getColor(
				R.styleable.NewsSDKTheme_newssdk_tip_font_color, 0x278FD6);
		int newsPortalTipBackgroudColor = typedArray.getColor(
				R.styleable.NewsSDKTheme_newssdk_tip_bg_color, 0xD4EAF5);
		int portalPageColor = typedArray.getColor(
				R.styleable.NewsSDKTheme_newssdk_portal_bg_color, 0xfff5f5f5);
		typedArray.recycle();

		// Channels named in channelTags get the video divider with no height set here; all others
		// get the plain divider at 0.5 dp.
		if (!channelTags.contains(channelName)) {
			listView.setDivider(tempDrawable);
			listView.setDividerHeight(DisplayUtils2.dpToPx(getContext(), 0.5f));
		} else {
			listView.setDivider(videotempDrawable);
		}

		popText.setTextColor(newsPortalTipFontColor);
		popLayout.setBackgroundColor(newsPortalTipBackgroudColor);
		setBackgroundColor(portalPageColor);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Remembers the reported id for onPageResume and shows this page only when the id equals its
	 * own.
	 */
	@Override
	public void onResult(int index, String channelId) {
		pendingChannelId = channelId;
		String cid = getChannelUniqueid();
		if (!TextUtils.isEmpty(cid) && cid.equals(channelId)) {
			show();
		}
	}

	/**
	 * The store is chosen by the item's own scene, subscene and channel; the adapter is updated
	 * only if start has created it.
	 */
	@Override
	public void onTemplateRemoved(BaseTemplate item) {
		List list = ChannelDataLoader.remove(item.scene, item.subscene, item.channel, item);
		if (adapter != null) {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * valueToShow picks the message. A positive count shows the formatted count with a scale pop
	 * from 0.8 to 1.05 and back to 1.0 over 300 ms, 0 shows textToShow or the no-more text, -1
	 * shows the timeout text, and other negative values do nothing. Each case that shows text
	 * hides the list header and replaces any pending what-2 message with one due in 1000 ms.
	 */
	protected void showPopText(String textToShow, int valueToShow) {
		if (valueToShow > 0) {
			popLayout.setVisibility(View.VISIBLE);
			popText.setText(getContext().getString(
					R.string.news_portal_title_bar_pop_text,
					Integer.toString(valueToShow)));
			popLayout.clearAnimation();
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet
					.playTogether(
							ObjectAnimator
									.ofFloat(
											popText,
											View.SCALE_X,
											new float[] {
													0.8f,
													1.05f,
													1.0f }),
							ObjectAnimator
									.ofFloat(
											popText,
											View.SCALE_Y,
											new float[] {
													0.8f,
													1.05f,
													1.0f }));
			animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animatorSet.setDuration(300L);
			animatorSet.start();
			listView.hideHeader();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		} else if (valueToShow == 0) {
			listView.hideHeader();
			popLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(textToShow)) {
				popText.setText(textToShow);
			} else {
				popText.setText(getContext().getString(
						R.string.news_portal_title_bar_pop_text_no_more));
			}
			popLayout.clearAnimation();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		} else if (valueToShow == -1) {
			listView.hideHeader();
			popLayout.setVisibility(View.VISIBLE);
			popText.setText(getContext().getString(
					R.string.news_portal_title_bar_pop_text_time_out));
			popLayout.clearAnimation();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		}
	}

	/**
	 * Stamps each NewsTemplate with the current time as nativeKeepTopTimestamp, then adds the
	 * items at the top of the channel store. Null or empty input skips the stamping but still goes
	 * to addTop.
	 */
	public void addItems(List items) {
		if (items != null && items.size() > 0) {
			for (BaseTemplate template : (List<BaseTemplate>)items) {
				if (template instanceof NewsTemplate) {
					NewsTemplate t = (NewsTemplate)template;
					t.nativeKeepTopTimestamp = System.currentTimeMillis();
				}
			}
		}
		// The adapter changes only when the store returns a non-empty list.
		List result = ChannelDataLoader.addTop(channel.scene, channel.subscene, getChannelUniqueid(), items);
		if (result != null && result.size() > 0) {
			adapter.setItems(result);
			adapter.notifyDataSetChanged();
		}
	}

	public void show() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "show channel =" + channelName);
		}
		loadCachedOrRefresh();
	}

	public void scrollToTop() {
		listView.setSelection(0);
	}

	public void refresh() {
		scrollToTop();
		listView.startRefresh();
	}

	/**
	 * Joins the name and extra with an underscore, so name "video" with id 12 gives "video_12";
	 * this string keys the stores, preferences and registrations.
	 */
	public String getChannelUniqueid() {
		return channelName + "_" + channelExtra;
	}

	@Override
	public void onPageVisibilityChanged(boolean enter) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onFocus");
		}
	}

	@Override
	public void onPageRefresh() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onTimer");
		}
	}

	@Override
	public void onPagePause() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onPause");
		}
	}

	/**
	 * Re-checks auto-refresh only if this page is the channel last reported by onResult.
	 */
	@Override
	public void onPageResume() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onResume");
		}
		if (getChannelUniqueid().equals(pendingChannelId)) {
			checkAutoRefresh();
		}
	}

	@Override
	public void onPageDestroy() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onDestroy");
		}
	}

	@Override
	public boolean onPageBackPressed() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onBackPressed");
		}

		return false;
	}

	/**
	 * Registered only on the network error view in showNetError; a click shows loading and retries
	 * the first-load request.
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
}
