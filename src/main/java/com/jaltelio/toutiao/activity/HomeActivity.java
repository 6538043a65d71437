/*
 * Main screen with four tabs (news, video, live, settings), each a lazily created fragment in one
 * container. selectTab hides the other three tabs, adds the chosen fragment on first use and shows
 * it afterwards, and records it in currentTab and the static currentFragment. Tab clicks arrive
 * through HomeTabListener, and statistics events go through trackTab. The back key is offered to
 * the video fragment first; otherwise a second press within two seconds is needed to leave. On
 * creation it checks for upgrades, requests a splash ad and forwards any data URI to
 * DetailsActivity.
 */
package com.jaltelio.toutiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.TabEntity;
import com.jaltelio.toutiao.util.Statistics;
import com.jaltelio.toutiao.fragment.SettingFragment;
import com.jaltelio.toutiao.fragment.ToutiaoFragment;
import com.jaltelio.toutiao.fragment.VideoFragment;
import com.jaltelio.toutiao.fragment.ZhiboFragment;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.upgrade.UpgradeChecker;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    /**
     * Tab ids start at 1 (TAB_NEWS to TAB_SETTINGS), while the icon and title arrays are indexed
     * from 0. DEFAULT_TAB 1 is the news tab.
     */
    public static final int DEFAULT_TAB = 1;

    private static final int TAB_NEWS = 1;
    private static final int TAB_VIDEO = 2;
    private static final int TAB_LIVE = 3;
    private static final int TAB_SETTINGS = 4;

    /**
     * Both arrays follow the order news, video, live, settings, the same order as tabTitles,
     * because initTabs pairs their entries by index.
     */
    private int[] selectedIcons = {R.drawable.tab_news_select, R.drawable.tab_video_select, R.drawable.tab_live_select, R.drawable.tab_setting_select};
    private int[] unselectedIcons = {R.drawable.tab_news_unselect, R.drawable.tab_video_unselect, R.drawable.tab_live_unselect, R.drawable.tab_setting_unselect};
    private CommonTabLayout tabLayout;

    /**
     * 四个fragment
     */
    private ToutiaoFragment newsFragment;
    private VideoFragment videoFragment;
    private ZhiboFragment liveFragment;
    private SettingFragment settingsFragment;

    private String[] tabTitles;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Starts at 0, which matches no tab, so the first selectTab(DEFAULT_TAB) call is not skipped
     * by the equality check.
     */
    private int currentTab;
    private static final int BACK_INTERVAL_MS =  2000;
    private long lastBackPressTime = 0;
    /**
     * Result code that ChannelActivity sets when the channel selection has changed.
     */
    public static final int RESULT_CHANNEL = 210;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        initTabs(savedInstanceState);
        checkUpdates();

        // A launch that carries a data URI still builds the tabs, then opens that URI in
        // DetailsActivity on top of this screen.
        if (getIntent().getData() != null) {
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.setData(getIntent().getData());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * 检查升级和广告
     */
    private void checkUpdates() {
        UpgradeChecker.getInstance().checkUpdate(this);
        NetInterfaceManager.getInstance().requestSplashAd();
    }

    private void initTabs(final Bundle savedInstanceState) {
        tabTitles = new String[]{getResources().getString(R.string.tab_news), getResources().getString(R.string.tab_video), getResources().getString(R.string.tab_live), getResources().getString(R.string.tab_settings)};

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], unselectedIcons[i], selectedIcons[i]));
        }
        initTabLayout();
        // When state is restored, no tab is selected here, and currentTab stays 0 in the new
        // instance.
        if (savedInstanceState == null) {//旋转，分屏，退出，结束等一系列操作会将界面销毁，然后savedInstanceState是可以保存现场状态的
            selectTab(DEFAULT_TAB);
        }
    }

    private void initTabLayout() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    OnTabSelectListener tabSelectListener = new HomeTabListener(this);

    //友盟高级统计
    @Override
    protected void onPause() {
        super.onPause();
        // super runs first, so BaseActivity's MobclickAgent pause still happens before these extra
        // statistics.
        Statistics.onPauseStats();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Statistics.onResumeStats();
    }

    /**
     * Maps a tab id to its statistics event name. An id outside 1 to 4 sends nothing.
     */
    final void trackTab(int tab) {
        switch (tab) {
            case TAB_NEWS://新闻
                Statistics.onEvent("menu_news");
                break;
            case TAB_VIDEO://视频
                Statistics.onEvent("menu_video");
                break;
            case TAB_LIVE://直播
                Statistics.onEvent("menu_live");
                break;
            case TAB_SETTINGS://更多
                Statistics.onEvent("menu_settings");
                break;
        }
    }

    /**
     * 选择指定的按钮
     */
    public void selectTab(int tab) {
        // Reselecting the current tab does nothing, so onFontSizeChanged below runs only when
        // switching to news from another tab or from the initial 0.
        if (tab == currentTab)
            return;
        switch (tab) {
            case TAB_NEWS:
                hideFragment(videoFragment);
                hideFragment(liveFragment);
                hideFragment(settingsFragment);
                hideVideo();
                // The first visit creates and adds the fragment; later visits only show it, so its
                // state survives tab switches.
                if (newsFragment == null) {
                    newsFragment = ToutiaoFragment.newInstance();
                    addFragment(R.id.main_layout, newsFragment);
                } else {
                    showFragment(newsFragment);
                }
                currentFragment = newsFragment;
                currentTab = tab;
                newsFragment.onFontSizeChanged();
                break;
            case TAB_VIDEO:
                hideFragment(newsFragment);
                hideFragment(liveFragment);
                hideFragment(settingsFragment);
                if (videoFragment == null) {
                    videoFragment = VideoFragment.newInstance();
                    addFragment(R.id.main_layout, videoFragment);
                } else {
                    showFragment(videoFragment);
                }
                currentFragment = videoFragment;
                currentTab = tab;
                break;
            case TAB_LIVE:
                hideFragment(newsFragment);
                hideFragment(videoFragment);
                hideFragment(settingsFragment);
                hideVideo();
                if (liveFragment == null) {
                    liveFragment = ZhiboFragment.newInstance();
                    addFragment(R.id.main_layout, liveFragment);
                } else {
                    showFragment(liveFragment);
                }
                currentFragment = liveFragment;
                currentTab = tab;
                break;
            case TAB_SETTINGS:
                hideFragment(newsFragment);
                hideFragment(videoFragment);
                hideFragment(liveFragment);
                hideVideo();
                if (settingsFragment == null) {
                    settingsFragment = SettingFragment.newInstance();
                    addFragment(R.id.main_layout, settingsFragment);
                } else {
                    showFragment(settingsFragment);
                }
                currentFragment = settingsFragment;
                currentTab = tab;
                break;
        }
    }

    /**
     * Calls VideoFragment.onPause directly because hiding a fragment does not run its lifecycle
     * pause. The video branch does not call this.
     */
    private void hideVideo() {
        if (videoFragment != null)
            videoFragment.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Every back key-up is consumed here and returns true. The video fragment gets the first
        // chance; if it declines, the double-press exit runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!videoHandledBackPress()) {
                exitOnDoubleBack();
            }
        } else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * Example: lastBackPressTime starts at 0, so the first press is far more than 2000 ms later,
     * shows the toast and stores now, say 50000. A press at 51500 is only 1500 ms later and calls
     * onBackPressed. A press at 52500 would instead restart the cycle.
     */
    public void exitOnDoubleBack() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > BACK_INTERVAL_MS) {
            Toast.makeText(HomeActivity.this, getResources().getString(R.string.before_exit), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            onBackPressed();
        }
    }

    /**
     * 视频页是否处理了返回键
     */
    private boolean videoHandledBackPress() {
        // Only when the video tab is current does its fragment get to consume back.
        // handleBackPressed returning true stops the exit flow.
        return currentFragment != null && currentFragment instanceof VideoFragment && ((VideoFragment) currentFragment).handleBackPressed();
    }
}
