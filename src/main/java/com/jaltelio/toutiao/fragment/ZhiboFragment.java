/*
 * Builds the live-streaming screen from a fixed list of five channels, with one LiveListFragment
 * per channel in a ViewPager tied to sliding tabs. Each child fragment gets its channel's
 * description and feed key as arguments. After the pager is set up, a PartnerLoginListener bound
 * to this fragment is set on the SDK, and the SDK's share button is hidden. The static partnerId
 * and partnerToken hold the shared login state that PartnerLoginListener writes and reads back.
 */
package com.jaltelio.toutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.shell.HJSDK;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.adapter.LivesFragmentPagerAdapter;
import com.jaltelio.toutiao.bean.NewsChannel;

import java.util.ArrayList;

/**
 * 直播模块
 */
public class ZhiboFragment extends BaseFragment{

    ViewPager viewPager;

    private ImageView tabIcon;

    private SlidingTabLayout slidingTabLayout;

    private ArrayList<NewsChannel> channels = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Argument keys set on each LiveListFragment: KEY_NAME carries the channel description and
     * KEY_RANK_NAME its feed key, such as "live".
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_RANK_NAME = "rank_name";

    /**
     * Created with this fragment as its owner before any view exists.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Overwritten by PartnerLoginListener after a partner login with a non-empty user id; being
     * static, they are shared by all instances.
     */
    public static String partnerId = "12345678";
    public static String partnerToken = "ABCDEFGHIJKLMN";

    public static ZhiboFragment newInstance() {
        return new ZhiboFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhibo, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // Views must be bound before setupViewPager, which uses viewPager and slidingTabLayout.
        bindViews(view);

        setupViewPager();

        hideShareButton();
    }

    private void initView() {

    }

    public void setupViewPager() {

        // Channels and fragments are cleared and rebuilt, so a repeat call starts from empty
        // lists.
        loadChannels();

        fragments.clear();
        int count = channels.size();
        // Pages follow the order in which channels were added, with one new fragment per channel.
        for (int i = 0; i < count; i++) {
            Fragment fragment;
            Bundle data = new Bundle();

            data.putString(KEY_NAME, channels.get(i).getChannelDesc());
            data.putString(KEY_RANK_NAME, channels.get(i).getChannelUrl());
            fragment = new LiveListFragment();

            fragment.setArguments(data);

            fragments.add(fragment);
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        LivesFragmentPagerAdapter adapter = new LivesFragmentPagerAdapter(getChildFragmentManager(), fragments, channels);
        // With five pages, a limit of 5 keeps every page alive once created, since no page is more
        // than four away from another.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The tab layout's setViewPager needs the adapter already set, so this comes after
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);

        registerLoginCallback();
    }

    private void bindViews(View view) {

        tabIcon = (ImageView)view.findViewById(R.id.select_tab_channel);
        tabIcon.setVisibility(View.GONE);

        viewPager = (ViewPager)view.findViewById(R.id.news_viewpager);

        slidingTabLayout = (SlidingTabLayout)view.findViewById(R.id.news_top_tab);
    }

    private void loadChannels() {
        channels.clear();

        NewsChannel channelHot = new NewsChannel();
        channelHot.setChannelDesc("热门");
        channelHot.setChannelUrl("live");

        NewsChannel channelHandsome = new NewsChannel();
        channelHandsome.setChannelDesc("颜值");
        channelHandsome.setChannelUrl("tag_颜值");

        NewsChannel channelGame = new NewsChannel();
        channelGame.setChannelDesc("游戏");
        channelGame.setChannelUrl("tag_游戏直播");

        NewsChannel channelSchool = new NewsChannel();
        channelSchool.setChannelDesc("校园");
        channelSchool.setChannelUrl("schools");

        NewsChannel channelWorldScars = new NewsChannel();
        channelWorldScars.setChannelDesc("明星");
        channelWorldScars.setChannelUrl("bigstar");

        // The add order, not the declaration order, sets the tab order: hot, looks, games, stars,
        // then school.
        channels.add(channelHot);
        channels.add(channelHandsome);
        channels.add(channelGame);
        channels.add(channelWorldScars);
        channels.add(channelSchool);
    }

    private void registerLoginCallback() {
        PartnerLoginCallback callback = new PartnerLoginListener(this);
        // Each setup creates a new listener and gives the SDK one bound to this fragment.
        HJSDK.Login.setPartnerLoginCallback(callback);
    }

    private void hideShareButton() {
        HJSDK.UI.showShareButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
