/*
 * Hosts the headline tabs, a ViewPager of per-channel news pages with a sliding tab strip. Once
 * the view exists, a ToutiaoPresenterImpl is built around this fragment and started. loadData
 * reads the selected channels from ChannelDao, creates an empty cached list per channel, builds
 * the pager and requests a fresh channel list. When the channel editing screen returns a
 * selection, updateChannels adds cache entries, swaps the channel list and reselects the channel
 * that was showing. The presenter is stopped in onDestroy.
 */
package com.jaltelio.toutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.adapter.NewsFragmentPagerAdapter;
import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.contract.PagePresenter;
import com.jaltelio.toutiao.contract.PageView;
import com.jaltelio.toutiao.db.ChannelDao;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.presenter.ToutiaoPresenterImpl;
import com.jaltelio.toutiao.util.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 头条页面，主要用于管理分页信息
 */
public class ToutiaoFragment extends BaseFragment<PageView> implements OnTabSelectListener, PagePresenter {

    public static final int PAGE_LIMIT = 20;
    /**
     * Same value as the request code checked in onActivityResult.
     */
    private final int requestCode = 1;

    //val
    private View rootView;
    private ViewGroup tabContainer;
    private SlidingTabLayout tabLayout;
    ViewPager viewPager;
    NewsFragmentPagerAdapter pagerAdapter;
    private ImageView addChannelButton;
    private View editButton;

    //var
    private ArrayList<ChannelItem> channels = new ArrayList<>();
    /**
     * Maps each channel id to its news list. Entries are added for new channels and none are
     * removed here, so a channel that is dropped and picked again gets its old list back.
     */
    public HashMap<Integer, ArrayList<NewsItem>> newsCache = new HashMap<>();

    Handler handler = new ChannelMessageHandler(this);

    View.OnClickListener clickListener = new ToutiaoClickListener(this);
    public ViewPager.OnPageChangeListener pageChangeListener = new NewsPageChangeListener(this);

    public static ToutiaoFragment newInstance() {
        return new ToutiaoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only asks the presenter to show progress, and does nothing while no presenter is attached.
     */
    public void reloadChannels() {
        if (null != presenter) {
            presenter.showProgress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toutiao, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        bindViews(view);
        // presenter.start() needs the presenter field to be set while ToutiaoPresenterImpl is
        // built, through attachView, since nothing else here assigns it before that call.
        new ToutiaoPresenterImpl(this, this);
        presenter.start();
    }

    private void bindViews(View view) {
        editButton = view.findViewById(R.id.headline_edit);
        tabContainer = (ViewGroup) view.findViewById(R.id.tab_container);
        viewPager = (ViewPager) view.findViewById(R.id.headline_content_pager);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_2);
        addChannelButton = (ImageView) view.findViewById(R.id.headline_add_channel_btn);
        editButton.setOnClickListener(clickListener);
        addChannelButton.setOnClickListener(clickListener);
    }

    /**
     * The PageView passed in is stored as this fragment's presenter field, so that field holds the
     * view side.
     */
    @Override
    public void attachView(PageView view) {
        setPresenter(view);
    }

    /**
     * loadChannels must run first: it replaces channels with a new list, and the pager adapter has
     * to be given that list and not the discarded one. The pager keeps up to five pages on each
     * side alive, and the tab strip is bound last so it reads titles from the finished adapter.
     */
    @Override
    public void loadData() {
        //数据加载，对后续业务数据进行安装
        loadChannels();

        //页面适配器（对后续交互页面适配）
        pagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), newsCache, channels);

        //页面初始化准备
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setViewPager(viewPager);
    }

    private void loadChannels() {
        channels.clear();
        // A copy: the DAO may hand back its shared default list, which updateChannels would clear.
        channels = new ArrayList<>(ChannelDao.getInstance(getActivity()).getSelectedChannels());
        // One empty list for each selected channel, keyed by channel id; a repeated id maps to a
        // single list.
        for (int i = 0; i < channels.size(); i++) {
            newsCache.put(channels.get(i).getChannelId(), new ArrayList<NewsItem>());
        }
        // update channels
        NetInterfaceManager.getInstance().requestChannelList(null,
                new ChannelUpdateListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter and removes the page listener that loadData added.
        presenter.stop();
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 210 is handled, and its "user_select" extra is read
        // as the new channel list.
        switch (requestCode) {
            case 1:
                if (210 == resultCode) {
                    ArrayList<ChannelItem> items = (ArrayList<ChannelItem>) data
                            .getSerializableExtra("user_select");
                    updateChannels(items);
                }
                break;
        }
    }

    /**
     * Keeps the user on the same channel where possible. For example, if the current page is index
     * 3 and its channel is at index 1 in the new list, index 1 is selected. If that channel is
     * gone, the old index is kept but capped at the new last index, so index 3 with a two-item
     * list becomes 1.
     */
    void updateChannels(ArrayList<ChannelItem> items) {
        if (null != pagerAdapter) {
            int pos = viewPager.getCurrentItem();
            // Clamps the current index to the old list so channels.get below stays in range.
            if (pos >= channels.size()) {
                pos = 0;
            }
            int position = 0;
            ChannelItem oldItem = channels.get(pos);
            for (int i = 0; i < items.size(); i++) {
                ChannelItem selectedItem = items.get(i);
                if (!newsCache.containsKey(selectedItem.getChannelId())) {
                    newsCache.put(selectedItem.getChannelId(),
                            new ArrayList<NewsItem>());
                }
                if (oldItem.getChannelId() == selectedItem.getChannelId()) {
                    position = i;
                }
            }

            int selection = 0;
            if (position == 0) {
                try {
                    if (pos > items.size() - 1) {
                        pos = items.size() - 1;
                    }
                    selection = pos;
                } catch (Exception e) {

                }
            } else {
                selection = position;
            }
            // The list is refilled in place and also passed to setChannels, so both this field and
            // the adapter see the new selection.
            channels.clear();
            channels.addAll(items);
            pagerAdapter.setChannels(items);

            selectChannel(selection);
        }
    }

    /**
     * The tab strip is rebound after the adapter change so it picks up the new titles before the
     * page is selected.
     */
    private void selectChannel(int index) {
        if (null != pagerAdapter) {
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Acts only while the font size change flag is set and then clears it, so one change triggers
     * one refresh. NotifyDataChangedTask is posted to run 20 ms later.
     */
    public void onFontSizeChanged() {
        if (AppSettings.getNoRecoveryBoolean("setting_font_size_change", false)) {
            if (null != pagerAdapter) {
                new Handler().postDelayed(new NotifyDataChangedTask(this), 20);
            }
            AppSettings.setNoRecoveryBoolean("setting_font_size_change", false);
        }
    }
}
