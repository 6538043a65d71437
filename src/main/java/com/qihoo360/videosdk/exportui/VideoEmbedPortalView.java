/*
 * Hosts the portal page of a video scene inside a vertical LinearLayout and links it to the SDK's
 * shared per-scene managers. Scene settings come either from NewsSDKAttr XML attributes, which
 * make the view start itself once attached when scene is above 0, or from a Bundle passed to
 * startScene. Both paths fill params and push theme and view-state flags into ThemeManager and
 * ViewStateManager, keyed by scene and subscene. Starting inflates the layout, builds a
 * VideoPortalViewHelper that later navigation and theme calls go through, registers with
 * PageRegistry and ThemeManager, and begins a ten-second PortalTimerHandler loop. Host lifecycle
 * calls record a state and forward to ChannelPageLoader, and each timer tick uses that state to
 * decide whether to add viewing time through TimeCalcManager.
 */
package com.qihoo360.videosdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.scene.NewsListView;
import com.qihoo360.videosdk.news.scene.SceneArguments;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.news.scene.SceneView;
import com.qihoo360.videosdk.news.TimeCalcManager;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.news.theme.ThemeListener;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.page.sync.PageListener;
import com.qihoo360.videosdk.page.sync.PageRegistry;
import com.qihoo360.videosdk.page.portal.VideoPortalViewHelper;

import java.util.List;

/**
 * 框架视频展示区导视页的视图<br/>
 * <br/>
 * 可以在xml中通过NewsSDKAttr属性声明场景参数（scene大于0时，附加到窗口后自动启动），
 * 也可以调用{@link #startScene(Bundle)}手动设置参数并启动。
 */
public class VideoEmbedPortalView extends LinearLayout
        implements ThemeListener, SceneView, NewsListView, PageListener {

    /** 调试log开关 */
    private static final boolean debugLog = SdkConfig.isDebug();

    /**
     * Theme resource id looked up for the configured scene and applied when the page starts. It is
     * static, so every instance shares the value last written by any constructor or by startScene.
     */
    private static int sceneMode;

    /**
     * Title position handed to the helper at start, defaulting to 100 when the XML attribute is
     * absent. Like sceneMode, it is static and shared by all instances.
     */
    private static int sceneTitlePos;

    /**
     * Counts timer ticks across all instances. handleTimer reads it before incrementing, so a
     * refresh fires on counts 0, 6, 12 and so on.
     */
    private static int timerTicks = 0;

    /**
     * Created along with the view, so the handler is bound to the looper of the thread that
     * constructs the view. It holds this view only weakly.
     */
    private final PortalTimerHandler handler = new PortalTimerHandler(this);

    // 是否已经创建并启动过
    private boolean started = false;

    // 为true表示参数已由xml属性给出，附加到窗口时自动启动；否则需调用startScene(Bundle)
    private boolean paramsReady = false;

    /**
     * Scene parameters filled by the XML constructors or by startScene and passed to the helper,
     * the time counter and the loader calls. scene must be above 0 before innerStart will start
     * the page.
     */
    private final SceneConfig params = new SceneConfig();

    // 生命周期的调用
    // 0-未发生;1-onCreate/onNewIntent;2-onPause;3-onResume;4-onDestroy
    private int lifecycleState = 0;

    // 最近一次callOnBackPressed(boolean)的参数
    // 0-true;1-false
    private int backState = 0;

    /**
     * Set only in innerStart, so every method that dereferences it needs the scene to have started
     * first.
     */
    private VideoPortalViewHelper portalPage;

    // 初始栏目
    private String channel;

    /**
     * Reads every scene attribute into locals before recycle, since a recycled TypedArray can't be
     * read. The values are applied only when scene is above 0; otherwise params keep their
     * defaults and startScene must be called. The body matches the two-argument constructor.
     */
    public VideoEmbedPortalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);

        int scene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
        int subscene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
        String channel = a.getString(R.styleable.NewsSDKAttr_newssdk_channel);
        int referScene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
        int referSubscene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
        // The title position defaults to 100, and the theme on the next line defaults to -1, a
        // value setSceneTheme would ignore.
        int sceneTitlePos = a.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
        int sceneTheme = a.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);

        boolean isPullToRefreshEnabled = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
        boolean isInviewSearchbarEnabled = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
        boolean isForceHideIgnoreButton = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
        boolean isForceJumpVideoDetail = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
        boolean isForceShowOnTop = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_show_on_top, false);
        boolean isForceShowFullscreen = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
        boolean isNoImageMode = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
        int customViewWidth = a.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
        boolean isForceIgnorePadding = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
        String customStype = a.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);

        a.recycle();

        if (scene > 0) {
            params.scene = scene;
            params.subscene = subscene;
            params.referScene = referScene;
            params.referSubscene = referSubscene;
            params.enablePullToRefresh = isPullToRefreshEnabled;
            params.enableInviewSearchbar = isInviewSearchbarEnabled;
            params.customViewWidth = customViewWidth;
            params.forceIgnorePadding = isForceIgnorePadding;
            // TextUtils.isEmpty is true for both null and an empty string, so either one falls
            // back to the portal stype.
            if (TextUtils.isEmpty(customStype)) {
                params.stype = "portal";
            } else {
                params.stype = customStype;
            }

            // The locals channel and sceneTitlePos shadow the fields, hence the explicit
            // qualifiers.
            this.channel = channel;
            VideoEmbedPortalView.sceneTitlePos = sceneTitlePos;

            // The theme type has to be stored before its resource id is read back for the same
            // scene and subscene.
            ThemeManager.setThemeType(params.scene, params.subscene, sceneTheme);
            VideoEmbedPortalView.sceneMode = ThemeManager.getThemeResId(params.scene, params.subscene);

            ViewStateManager.setDisplayed(params.scene, params.subscene, isForceHideIgnoreButton);
            ViewStateManager.setClicked(params.scene, params.subscene, isForceJumpVideoDetail);
            ViewStateManager.setScrolled(params.scene, params.subscene, isForceShowOnTop);
            ViewStateManager.setPlayed(params.scene, params.subscene, isForceShowFullscreen);
            ViewStateManager.setFullscreen(params.scene, params.subscene, isNoImageMode);

            // Marks the view to start itself in onAttachedToWindow and makes startScene ignore any
            // later Bundle.
            paramsReady = true;

        }
    }

    /**
     * Handles attributes the same way as the three-argument constructor, but with the default
     * style.
     */
    public VideoEmbedPortalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);

        int scene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
        int subscene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
        String channel = a.getString(R.styleable.NewsSDKAttr_newssdk_channel);
        int referScene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
        int referSubscene = a.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
        int sceneTitlePos = a.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
        int sceneTheme = a.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);

        boolean isPullToRefreshEnabled = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
        boolean isInviewSearchbarEnabled = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
        boolean isForceHideIgnoreButton = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
        boolean isForceJumpVideoDetail = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
        boolean isForceShowOnTop = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_show_on_top, false);
        boolean isForceShowFullscreen = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
        boolean isNoImageMode = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
        int customViewWidth = a.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
        boolean isForceIgnorePadding = a.getBoolean(
                R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
        String customStype = a.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);

        a.recycle();

        if (scene > 0) {
            params.scene = scene;
            params.subscene = subscene;
            params.referScene = referScene;
            params.referSubscene = referSubscene;
            params.enablePullToRefresh = isPullToRefreshEnabled;
            params.enableInviewSearchbar = isInviewSearchbarEnabled;
            params.customViewWidth = customViewWidth;
            params.forceIgnorePadding = isForceIgnorePadding;
            if (TextUtils.isEmpty(customStype)) {
                params.stype = "portal";
            } else {
                params.stype = customStype;
            }

            this.channel = channel;
            VideoEmbedPortalView.sceneTitlePos = sceneTitlePos;

            ThemeManager.setThemeType(params.scene, params.subscene, sceneTheme);
            VideoEmbedPortalView.sceneMode = ThemeManager.getThemeResId(params.scene, params.subscene);

            ViewStateManager.setDisplayed(params.scene, params.subscene, isForceHideIgnoreButton);
            ViewStateManager.setClicked(params.scene, params.subscene, isForceJumpVideoDetail);
            ViewStateManager.setScrolled(params.scene, params.subscene, isForceShowOnTop);
            ViewStateManager.setPlayed(params.scene, params.subscene, isForceShowFullscreen);
            ViewStateManager.setFullscreen(params.scene, params.subscene, isNoImageMode);

            paramsReady = true;

        }
    }

    /**
     * Reads no attributes, so paramsReady stays false and the view can only start through
     * startScene.
     */
    public VideoEmbedPortalView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A started view that is reattached restarts its timer, clearing any pending tick first so
        // only one chain runs. An unstarted view starts itself only if XML supplied a scene.
        if (started) {
            handler.removeMessages(PortalTimerHandler.MSG_TIMER);
            handler.sendEmptyMessageDelayed(PortalTimerHandler.MSG_TIMER,
                    PortalTimerHandler.TIMER_INTERVAL_MS);
        } else if (paramsReady) {
            innerStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while the view is detached, so no ticks count time or trigger refreshes;
        // reattaching restarts it.
        handler.removeMessages(PortalTimerHandler.MSG_TIMER);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the page once. started is set before any work, while a scene of 0 or less returns
     * without setting it, so a later startScene can still succeed. The first tick is due ten
     * seconds after this runs, whether or not the view is attached. The helper needs the inflated
     * layout, so inflate comes first, and the title height and theme are applied only once the
     * helper exists.
     */
    private void innerStart() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "innerStart");
        }

        if (started) {
            return;
        }

        if (params.scene <= 0) {
            return;
        }

        started = true;

        handler.sendEmptyMessageDelayed(PortalTimerHandler.MSG_TIMER,
                PortalTimerHandler.TIMER_INTERVAL_MS);

        PageRegistry.register(params.scene, params.subscene, this);
        ThemeManager.addListener(params.scene, params.subscene, this);

        inflate(getContext(), R.layout.videosdk_page_news_portal_view, this);

        portalPage = new VideoPortalViewHelper(this, params);
        portalPage.setTitleHeight(VideoEmbedPortalView.sceneTitlePos);
        setOrientation(LinearLayout.VERTICAL);
        applyThemeMode(VideoEmbedPortalView.sceneMode);
    }

    /**
     * Only records the state; unlike resume and pause, it sends nothing to ChannelPageLoader.
     */
    @Override
    public void callOnCreate() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnCreate");
        }
        this.lifecycleState = 1;
    }

    @Override
    public void callOnResume() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnResume");
        }
        this.lifecycleState = 3;
        ChannelPageLoader.notifyResume(params.scene, params.subscene);
    }

    /**
     * State 2 stops handleTimer from adding time until a later lifecycle call sets another state.
     */
    @Override
    public void callOnPause() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnPause");
        }
        this.lifecycleState = 2;
        ChannelPageLoader.notifyPause(params.scene, params.subscene);
    }

    /**
     * Forwards focus to the loader as visibility and leaves lifecycleState unchanged.
     */
    @Override
    public void callOnFocus(boolean focus) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnFocus");
        }
        ChannelPageLoader.notifyVisibility(params.scene, params.subscene, focus);
    }

    @Override
    public void callOnNewIntent() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnNewIntent");
        }
        this.lifecycleState = 1;
    }

    /**
     * State 4 stops further time counting unless a later lifecycle call changes it. The loader is
     * then told to hide the scene, and TimeCalcManager.flushScene is called for these params.
     */
    @Override
    public void callOnDestroy() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnDestroy");
        }
        this.lifecycleState = 4;
        ChannelPageLoader.notifyHide(params.scene, params.subscene);
        TimeCalcManager.flushScene(params, 0);
    }

    /**
     * Returns whatever the loader reports for this scene and subscene, without touching backState.
     */
    @Override
    public boolean callOnBackPressed() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnBackPressed");
        }
        return ChannelPageLoader.notifyBackPressed(params.scene, params.subscene);
    }

    /**
     * Records the kind of back press that came last. handleTimer then stops counting time when
     * SdkConfig.isStopTimingOnBack is on and the press was not special. The loader's return value
     * is discarded here.
     */
    public void callOnBackPressed(boolean special) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "callOnBackPressed");
        }
        if (special) {
            this.backState = 0;
        } else {
            this.backState = 1;
        }
        ChannelPageLoader.notifyBackPressed(params.scene, params.subscene);
    }


    /**
     * Called by PortalTimerHandler every ten seconds. For example, counts 0 through 5 give a
     * single notifyRefresh, on 0, so with one view a refresh goes out about once a minute; because
     * the counter is static, several views share one count.
     */
    final void handleTimer() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "handleTimer");
        }
        if ((timerTicks++) % 6 == 0) {
            ChannelPageLoader.notifyRefresh(params.scene, params.subscene);
        }

        // Adds 10 seconds, matching the timer interval, unless the state is paused or destroyed,
        // or back-stop timing is on and the last back press was non-special (backState 1). Since
        // the initial state is 0, time counts from the start.
        if (lifecycleState != 2 && lifecycleState != 4
                && (!SdkConfig.isStopTimingOnBack() || backState != 1)) {
            TimeCalcManager.addSeconds(params, 0, 10);
        }
    }

    void onMediaNoUpdate(Message msg) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", ",media no update response");
        }
    }

    /**
     * Needs a started scene, since portalPage stays null until innerStart runs.
     */
    public void jumpToTop(boolean isImmediate) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "jumpToTop " + "needRefresh:" + isImmediate);
        }

        portalPage.setPlaying(isImmediate);
    }

    /**
     * needRefresh is only logged; the helper selects the channel by name.
     */
    public void jumpToChannelTop(String channel, boolean needRefresh) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "jumpToChannelTop " + "channel:" + channel + " needRefresh:"
                    + needRefresh);
        }

        portalPage.selectChannel(channel);
    }

    public boolean canJumpToChannel(String channel) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "canJumpToChannel " + "channel:" + channel);
        }

        return false;
    }

    /**
     * needRefresh is not passed on, and the scene must already have started.
     */
    public void jumpToChannel(String channel, boolean needRefresh) {
        portalPage.jumpToChannel(channel);
    }

    @Override
    public List getViewDatas() {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "getViewDatas");
        }

        return null;
    }

    /**
     * Unlike jumpToChannel, this passes needRefresh on to the helper.
     */
    public void switchChannel(String channel, boolean needRefresh) {
        portalPage.refreshChannel(channel, needRefresh);
    }

    /**
     * Updates the helper directly without changing the static sceneTitlePos, so the scene must
     * already have started.
     */
    @Override
    public void setSceneTitlePos(int position) {
        portalPage.setTitleHeight(position);
    }

    /**
     * Ignored when XML already supplied a scene. Otherwise copies the Bundle into params and the
     * shared theme and view-state managers, starts the page, then passes the Bundle's initial
     * template list to setInitialTemplateList under the stored channel. paramsReady is never set
     * here, so a second call reapplies the arguments while innerStart returns at once; a scene of
     * 0 or less leaves the view unstarted.
     */
    @Override
    public void startScene(Bundle args) {
        if (debugLog) {
            Log.d("VideoEmbedPortalView", "manualStart");
        }

        if (paramsReady) {
            return;
        }

        params.scene = SceneArguments.getScene(args);
        params.subscene = SceneArguments.getSubscene(args);
        params.referScene = SceneArguments.getReferScene(args);
        params.referSubscene = SceneArguments.getReferSubscene(args);
        params.enablePullToRefresh = SceneArguments.isPullToRefreshEnabled(args);
        params.enableInviewSearchbar = SceneArguments.isInviewSearchbarEnabled(args);
        params.customViewWidth = SceneArguments.getCustomViewWidth(args);
        params.forceIgnorePadding = SceneArguments.isForceIgnorePadding(args);

        String customStype = SceneArguments.getCustomStype(args);
        if (TextUtils.isEmpty(customStype)) {
            params.stype = "portal";
        } else {
            params.stype = customStype;
        }

        // Stored so that the overloads of setInitialTemplateList without a channel can default to
        // it.
        channel = SceneArguments.getChannel(args);
        sceneTitlePos = SceneArguments.getSceneTitlePos(args);

        int sceneTheme = SceneArguments.getSceneTheme(args);

        ThemeManager.setThemeType(params.scene, params.subscene, sceneTheme);
        sceneMode = ThemeManager.getThemeResId(params.scene, params.subscene);

        ViewStateManager.setDisplayed(params.scene, params.subscene,
                SceneArguments.isForceHideIgnoreButton(args));
        ViewStateManager.setClicked(params.scene, params.subscene,
                SceneArguments.isForceJumpVideoDetail(args));
        ViewStateManager.setScrolled(params.scene, params.subscene,
                SceneArguments.isForceShowOnTop(args));
        ViewStateManager.setPlayed(params.scene, params.subscene,
                SceneArguments.isForceShowFullscreen(args));
        ViewStateManager.setFullscreen(params.scene, params.subscene,
                SceneArguments.isNoImageMode(args));

        innerStart();

        String initialListJson = SceneArguments.getInitialTemplateList(args);
        setInitialTemplateList(channel, initialListJson);
    }

    /**
     * Each overload reduces to the channel-and-JSON form, taking the JSON from a Bundle when one
     * is given and the channel from the field when none is given.
     */
    @Override
    public void setInitialTemplateList(Bundle initialDataBundle) {
        setInitialTemplateList(SceneArguments.getInitialTemplateList(initialDataBundle));
    }

    @Override
    public void setInitialTemplateList(String initialListJson) {
        setInitialTemplateList(channel, initialListJson);
    }

    @Override
    public void setInitialTemplateList(String channel, Bundle initialDataBundle) {
        String initialListJson = SceneArguments
                .getInitialTemplateList(initialDataBundle);
        setInitialTemplateList(channel, initialListJson);
    }

    /**
     * Overwrites the stype chosen at configuration time, including the portal default.
     */
    @Override
    public void setCustomGoto(String customGoto) {
        params.stype = customGoto;
    }

    @Override
    public void setInitialTemplateList(String channel, String initialListJson) {
    }

    /**
     * Negative values are ignored.
     */
    @Override
    public void setSceneTheme(int theme) {
        if (theme >= 0) {
            ThemeManager.setThemeType(params.scene, params.subscene, theme);
        }
    }

    /**
     * ThemeManager calls this once innerStart has registered the view, and the mode is passed on
     * to the helper.
     */
    @Override
    public void onThemeChanged(int theme, int mode) {
        portalPage.setTheme(mode);
    }

    /**
     * Used once at start with sceneMode; a call made before start would find portalPage null.
     */
    public void applyThemeMode(int mode) {
        portalPage.setThemeWithOffset(mode);
    }

    /**
     * Each force or mode setter updates ViewStateManager for this scene and subscene with the same
     * pairing the constructors and startScene use, so the setting can be changed after
     * configuration.
     */
    @Override
    public void setForceHideIgnoreButton(boolean isForceHide) {
        ViewStateManager.setDisplayed(params.scene, params.subscene, isForceHide);
    }

    @Override
    public void setForceJumpVideoDetail(boolean isForceJump) {
        ViewStateManager.setClicked(params.scene, params.subscene, isForceJump);
    }

    @Override
    public void setForceShowOnTop(boolean isForceShow) {
        ViewStateManager.setScrolled(params.scene, params.subscene, isForceShow);
    }

    @Override
    public void setForceShowFullscreen(boolean isForceShow) {
        ViewStateManager.setPlayed(params.scene, params.subscene, isForceShow);
    }

    @Override
    public void setNoImageMode(boolean enabled) {
        ViewStateManager.setFullscreen(params.scene, params.subscene, enabled);
    }

}
