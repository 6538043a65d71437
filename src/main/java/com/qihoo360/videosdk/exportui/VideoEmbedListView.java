/*
 * Shows a video channel feed as an embeddable list view and ties it to a shared page loader keyed
 * by scene and subscene. It is configured once, either from XML attributes in the constructor when
 * a positive scene is given, or from a Bundle passed to startScene. Both paths fill channelParams,
 * set the scene theme and store five per-scene view-state flags in ViewStateManager.
 * loadChannelData then registers the view as a page listener, queues a delayed refresh message and
 * shows the channel, at most once per instance. Lifecycle callbacks are forwarded to
 * ChannelPageLoader, and attaching or detaching the view re-arms or cancels the pending refresh
 * message.
 */
package com.qihoo360.videosdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.template.TemplateFactory;
import com.qihoo360.videosdk.news.scene.NewsListView;
import com.qihoo360.videosdk.news.scene.SceneArguments;
import com.qihoo360.videosdk.news.scene.SceneView;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.page.sync.PageListener;
import com.qihoo360.videosdk.page.sync.PageRegistry;
import com.qihoo360.videosdk.page.portal.PortalChannelView;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.news.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class VideoEmbedListView extends PortalChannelView implements SceneView, NewsListView,
		PageListener {

	/**
	 * Read once when the class loads; it gates every debug log call in this class.
	 */
	private final static boolean DEBUG2 = SdkConfig.isDebug();

	/**
	 * Posts the delayed refresh messages; built in every constructor because the attach and detach
	 * hooks use it without a null check.
	 */
	private final ListRefreshHandler handler2;

	/**
	 * Set on the first loadChannelData call so that registration, the timer and showChannel run
	 * only once, even if several paths call it.
	 */
	private boolean started = false;

	/**
	 * True only when XML attributes gave a scene above zero. It makes startScene ignore its Bundle
	 * and lets onAttachedToWindow start loading by itself.
	 */
	private boolean configured = false;

	public VideoEmbedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler2 = new ListRefreshHandler(this);
		// The TypedArray must be recycled only after every attribute is read; all reads below
		// happen before the recycle call.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);
		// Zero is the default when the attribute is absent, which keeps the view unconfigured
		// until startScene supplies a Bundle.
		int scene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
		int subscene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
		int referScene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
		int referSubscene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
		@SuppressWarnings("unused")
		int sceneTitlePos = array.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
		// Minus one is the default theme when the attribute is missing, and it is passed on as is
		// to ThemeManager.
		int sceneTheme = array.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);
		boolean enablePullToRefresh = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
		boolean enableInviewSearchbar = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
		boolean forceHideIgnoreButton = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
		boolean forceJumpVideoDetail = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
		boolean forceShowOnTop = array.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_on_top,
				false);
		boolean forceShowFullscreen = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
		boolean enableNoImageMode = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
		int customViewWidth = array.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
		boolean enableForceIgnorePadding = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
		String customStype = array.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);
		array.recycle();
		// Attributes other than scene are applied only when scene is positive; for example scene 0
		// with subscene 5 leaves channelParams untouched.
		if (scene > 0) {
			// set channel params
			channelParams.scene = scene;
			channelParams.subscene = subscene;
			channelParams.referScene = referScene;
			channelParams.referSubscene = referSubscene;
			channelParams.enablePullToRefresh = enablePullToRefresh;
			channelParams.enableInviewSearchbar = enableInviewSearchbar;
			channelParams.customViewWidth = customViewWidth;
			channelParams.forceIgnorePadding = enableForceIgnorePadding;
			channelParams.stype = customStype;
			// On the XML path the channel name is fixed, while the Bundle path in startScene reads
			// it from the arguments.
			channel = "video";

			// Theme and view state are stored per scene and subscene pair, so they must be written
			// after channelParams.scene and subscene are set.
			ThemeManager.setThemeType(channelParams.scene, channelParams.subscene, sceneTheme);

			// set view state
			ViewStateManager.setDisplayed(channelParams.scene, channelParams.subscene, forceHideIgnoreButton);
			ViewStateManager.setClicked(channelParams.scene, channelParams.subscene, forceJumpVideoDetail);
			ViewStateManager.setScrolled(channelParams.scene, channelParams.subscene, forceShowOnTop);
			ViewStateManager.setPlayed(channelParams.scene, channelParams.subscene, forceShowFullscreen);
			ViewStateManager.setFullscreen(channelParams.scene, channelParams.subscene, enableNoImageMode);
			configured = true;
		}
	}

	/**
	 * Repeats the three-argument constructor's attribute parsing, using the parent's default
	 * style.
	 */
	public VideoEmbedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler2 = new ListRefreshHandler(this);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);
		int scene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
		int subscene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
		int referScene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
		int referSubscene = array.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
		@SuppressWarnings("unused")
		int sceneTitlePos = array.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
		int sceneTheme = array.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);
		boolean enablePullToRefresh = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
		boolean enableInviewSearchbar = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
		boolean forceHideIgnoreButton = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
		boolean forceJumpVideoDetail = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
		boolean forceShowOnTop = array.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_on_top,
				false);
		boolean forceShowFullscreen = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
		boolean enableNoImageMode = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
		int customViewWidth = array.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
		boolean enableForceIgnorePadding = array.getBoolean(
				R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
		String customStype = array.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);
		array.recycle();
		if (scene > 0) {
			// set channel params
			channelParams.scene = scene;
			channelParams.subscene = subscene;
			channelParams.referScene = referScene;
			channelParams.referSubscene = referSubscene;
			channelParams.enablePullToRefresh = enablePullToRefresh;
			channelParams.enableInviewSearchbar = enableInviewSearchbar;
			channelParams.customViewWidth = customViewWidth;
			channelParams.forceIgnorePadding = enableForceIgnorePadding;
			channelParams.stype = customStype;
			channel = "video";

			ThemeManager.setThemeType(channelParams.scene, channelParams.subscene, sceneTheme);

			// set view state
			ViewStateManager.setDisplayed(channelParams.scene, channelParams.subscene, forceHideIgnoreButton);
			ViewStateManager.setClicked(channelParams.scene, channelParams.subscene, forceJumpVideoDetail);
			ViewStateManager.setScrolled(channelParams.scene, channelParams.subscene, forceShowOnTop);
			ViewStateManager.setPlayed(channelParams.scene, channelParams.subscene, forceShowFullscreen);
			ViewStateManager.setFullscreen(channelParams.scene, channelParams.subscene, enableNoImageMode);
			configured = true;
		}
	}

	/**
	 * Code-only constructor: no attributes are read and configured stays false, so startScene must
	 * be called to set up and load the channel.
	 */
	public VideoEmbedListView(Context context) {
		super(context);
		handler2 = new ListRefreshHandler(this);
	}

	/**
	 * Order inside the guard: register the listener with the current scene values, queue message 0
	 * to fire after 60000 ms, call start, then showChannel. Because channelParams is read here, it
	 * must be filled before this runs.
	 */
	private void loadChannelData() {
		if (DEBUG2) {
			Log.d("VideoEmbedListView", "innerStart");
		}
		if (!started) {
			started = true;

			// register page listener
			PageRegistry.register(channelParams.scene, channelParams.subscene, channel, this);

			// schedule refresh timer
			handler2.sendEmptyMessageDelayed(0, 60000);

			start();

			// call showChannel
			showChannel();
		}
	}

	/**
	 * Asks the loader to refresh this scene and subscene. It does not re-queue itself; the message
	 * is queued again only by loadChannelData or onAttachedToWindow.
	 */
	final void handleTimer() {
		if (DEBUG2) {
			Log.d("VideoEmbedListView", "handleTimer");
		}

		ChannelPageLoader.notifyRefresh(channelParams.scene, channelParams.subscene);
	}

	@Override
	public void callOnCreate() {
		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnCreate");
		}
	}

	/**
	 * Always throws, so callers must not use it on this view; the same holds for the jump and
	 * canJumpToChannel methods below.
	 */
	@Override
	public void setSceneTitlePos(int scene) {
		throw new RuntimeException("NewsEmbedListView not support changeSceneTitlePos");
	}

	@Override
	public void startScene(Bundle args) {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "manualStart");
		}

		// Skipped entirely for XML-configured views. configured is not set here, so a later call
		// rewrites channelParams, but loadChannelData's started guard still stops a second load.
		if (!configured) {

			// get channel params
			channelParams.scene = SceneArguments.getScene(args);
			channelParams.subscene = SceneArguments.getSubscene(args);
			channelParams.referScene = SceneArguments.getReferScene(args);
			channelParams.referSubscene = SceneArguments.getReferSubscene(args);
			channelParams.enablePullToRefresh = SceneArguments.isPullToRefreshEnabled(args);
			channelParams.enableInviewSearchbar = SceneArguments.isInviewSearchbarEnabled(args);
			channelParams.customViewWidth = SceneArguments.getCustomViewWidth(args);
			channelParams.forceIgnorePadding = SceneArguments.isForceIgnorePadding(args);
			channelParams.stype = SceneArguments.getCustomStype(args);
			// The channel comes from the Bundle here, unlike the fixed value on the XML path.
			channel = SceneArguments.getChannel(args);

			int sceneTheme = SceneArguments.getSceneTheme(args);
			ThemeManager.setThemeType(channelParams.scene, channelParams.subscene, sceneTheme);

			// set view state
			ViewStateManager.setDisplayed(channelParams.scene, channelParams.subscene,
					SceneArguments.isForceHideIgnoreButton(args));
			ViewStateManager.setClicked(channelParams.scene, channelParams.subscene,
					SceneArguments.isForceJumpVideoDetail(args));
			ViewStateManager.setScrolled(channelParams.scene, channelParams.subscene,
					SceneArguments.isForceShowOnTop(args));
			ViewStateManager.setPlayed(channelParams.scene, channelParams.subscene,
					SceneArguments.isForceShowFullscreen(args));
			ViewStateManager.setFullscreen(channelParams.scene, channelParams.subscene,
					SceneArguments.isNoImageMode(args));
			// Loading starts before the initial templates are added, so the listener and timer are
			// already in place when items arrive.
			loadChannelData();

			// call setChannel
			setInitialTemplateList(SceneArguments.getInitialTemplateList(args));
		}
	}

	@Override
	public void setInitialTemplateList(String jsonList) {
		List<BaseTemplate> data = new ArrayList<BaseTemplate>();

		List<String> jsonArray = SceneArguments.parseStringList(jsonList);
		if (jsonArray != null && jsonArray.size() > 0) {
			for (String json : jsonArray) {
				BaseTemplate temp = TemplateFactory.createFromJson(json);
				if (temp != null) {
					data.add(temp);
				}
			}
		}

		addItems(data);
	}

	@Override
	public void setInitialTemplateList(String channel, Bundle args) {
		setInitialTemplateList(channel, SceneArguments.getInitialTemplateList(args));
	}

	@Override
	public void setInitialTemplateList(String channel, String jsonList) {

		List<BaseTemplate> data = new ArrayList<BaseTemplate>();

		List<String> jsonArray = SceneArguments.parseStringList(jsonList);
		if (jsonArray != null && jsonArray.size() > 0) {
			for (String json : jsonArray) {
				BaseTemplate temp = TemplateFactory.createFromJson(json);
				if (temp != null) {
					data.add(temp);
				}
			}
		}

		addItems(data);
	}

	public void jumpToChannelInner(String channel, boolean isPullTop) {
		throw new RuntimeException("NewsEmbedListView not support jumpToChannelTop");
	}

	@Override
	public void callOnFocus(boolean refreshing) {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnFocus");
		}

		// Passes the refreshing flag through to the loader as a visibility notice for this scene
		// and subscene.
		ChannelPageLoader.notifyVisibility(channelParams.scene, channelParams.subscene, refreshing);
	}

	@Override
	public void callOnNewIntent() {
		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnNewIntent");
		}
	}

	@Override
	public void setSceneTheme(int sceneTitlePos) {
		ThemeManager.setThemeType(channelParams.scene, channelParams.subscene, sceneTitlePos);
	}

	@Override
	public void setInitialTemplateList(Bundle args) {
		setInitialTemplateList(SceneArguments.getInitialTemplateList(args));
	}

	@Override
	public void setCustomGoto(String url) {
		// Overwrites the stype that was set from attributes or arguments with the given value.
		channelParams.stype = url;
	}

	public void jumpToChannelByName(String channel, boolean isPullTop) {
		throw new RuntimeException("NewsEmbedListView not support jumpToChannelInner");
	}

	@Override
	public void setForceHideIgnoreButton(boolean enable) {
		// Stores the flag under the same ViewStateManager setter that both setup paths use for the
		// hide-ignore-button option.
		ViewStateManager.setDisplayed(channelParams.scene, channelParams.subscene, enable);
	}

	@Override
	public void callOnDestroy() {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnDestroy");
		}

		ChannelPageLoader.notifyHide(channelParams.scene, channelParams.subscene);
	}

	/**
	 * Acts only when the notice is for this view's channel, and turns the enabled flag into a page
	 * visibility change.
	 */
	public void onSceneChanged(String channel, boolean enabled) {
		if (this.channel.equals(channel)) {
			setRefreshing2(enabled);
		}
	}

	@Override
	public void setForceJumpVideoDetail(boolean enable) {
		ViewStateManager.setClicked(channelParams.scene, channelParams.subscene, enable);
	}

	public boolean canJumpToChannel(String channel) {
		throw new RuntimeException("NewsEmbedListView not support canJumpToChannel");
	}

	@Override
	public void callOnPause() {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnPause");
		}

		ChannelPageLoader.notifyPause(channelParams.scene, channelParams.subscene);
	}

	@Override
	public void setForceShowOnTop(boolean enable) {
		ViewStateManager.setScrolled(channelParams.scene, channelParams.subscene, enable);
	}

	@Override
	public void callOnResume() {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnResume");
		}

		ChannelPageLoader.notifyResume(channelParams.scene, channelParams.subscene);
	}

	@Override
	public void setForceShowFullscreen(boolean enable) {
		ViewStateManager.setPlayed(channelParams.scene, channelParams.subscene, enable);
	}

	@Override
	public void setNoImageMode(boolean enable) {
		ViewStateManager.setFullscreen(channelParams.scene, channelParams.subscene, enable);
	}

	@Override
	public boolean callOnBackPressed() {

		if (DEBUG2) {
			Log.d("VideoEmbedListView", "callOnBackPressed");
		}

		// Returns the loader's result for this scene and subscene unchanged, so the caller's back
		// handling depends on it.
		return ChannelPageLoader.notifyBackPressed(channelParams.scene, channelParams.subscene);
	}

	/**
	 * Maps true to visible and false to hidden, with no other state change.
	 */
	public void setRefreshing2(boolean refreshing) {
		if (refreshing) {
			onPageVisibilityChanged(true);
		} else {
			onPageVisibilityChanged(false);
		}
	}

	/**
	 * True when the list is null, has no adapter, or has no data rows, or is scrolled to its top.
	 * For example, an adapter count of 3 with one header and two footers gives 3 - 1 - 2 = 0 data
	 * rows, so it returns true. A list at position 0 whose first child's top is 0 also returns
	 * true.
	 */
	public boolean showNetError() {
		return (listView == null)
				|| listView.getAdapter() == null
				|| listView.getAdapter().getCount() - listView.getHeaderViewsCount()
						- listView.getFooterViewsCount() == 0
				|| (listView.getFirstVisiblePosition() == 0
						&& (listView.getChildAt(0) == null || listView.getChildAt(0).getTop() == 0));
	}

	@Override
	public List getViewDatas() {
		if (DEBUG2) {
			Log.d("VideoEmbedListView", "getViewDatas");
		}
		return null;
	}

	/**
	 * A started view re-queues its refresh message, and removeMessages first prevents duplicates
	 * after repeated attaches. A view that is configured but not yet started begins loading here;
	 * a view configured only from a Bundle waits for startScene.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (started) {
			handler2.removeMessages(ListRefreshHandler.MSG_REFRESH);
			handler2.sendEmptyMessageDelayed(ListRefreshHandler.MSG_REFRESH, ListRefreshHandler.REFRESH_INTERVAL_MS);
		} else if (configured) {
			loadChannelData();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending refresh so it cannot fire while the view is off the window;
		// onAttachedToWindow queues it again.
		handler2.removeMessages(ListRefreshHandler.MSG_REFRESH);
		super.onDetachedFromWindow();
	}
}
