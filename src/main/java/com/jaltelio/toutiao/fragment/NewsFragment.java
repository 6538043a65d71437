/*
 * Shows one channel's news list with pull-to-refresh and paging back in time. newInstance puts the
 * channel id in the arguments. Becoming visible with an empty list schedules a refresh one second
 * later, and loading more asks NetInterfaceManager for items older than the last one shown.
 * Response listeners hand results back through updateNewsItems, which refills the one list the
 * adapter was built with. showCountTip and showTip show a banner that a posted task handles after
 * two seconds. Item clicks go to openDetails or openAd, and collapseItem runs a 300 ms collapse
 * animation on a row.
 */
package com.jaltelio.toutiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.DetailsActivity;
import com.jaltelio.toutiao.adapter.NewsListAdapter;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.NetworkUtils2;
import com.jaltelio.toutiao.util.Statistics;
import com.jaltelio.toutiao.view.LoadingView;
import com.jaltelio.toutiao.view.NewNewsListView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Distinct bit values, 1 and 2, so both kinds fit in one int mask.
     */
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_AD = 1 << 1;

    private static final String TAG = "NewsFragment";
    public static String CHANNEL_ID_KEY = "channel_id";
    public static String DEVICE_ID_KEY = "deviceid";
    public static String PTYPE_KEY = "ptype";

    int channelId;
    long lastRefreshTime;

    /**
     * Set in onAttach, which runs before onCreate, so the adapter created there receives a
     * non-null activity.
     */
    Activity activity;

    BGARefreshLayout refreshLayout;
    private NewNewsListView listView;
    NewsListAdapter adapter;
    RelativeLayout emptyLayout;
    private TextView tipView;
    /**
     * Set by loadMore before its request, so a second request is not sent while this is true.
     */
    boolean loading = false;

    /**
     * The adapter is built with this instance, which is why updateNewsItems changes its contents
     * instead of replacing it.
     */
    ArrayList<NewsItem> newsItems = new ArrayList<>();

    private Handler handler = new Handler();

    private List<String> readIds = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener = new NewsItemClickListener(this);
    private AbsListView.OnScrollListener scrollListener = new NewsScrollListener(this);

    Response.ErrorListener errorListener = new NewsErrorListener(this);

    public static final int TIP_DURATION_MS = 2000;

    public static NewsFragment newInstance(int channelId) {
        NewsFragment instance = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID_KEY, channelId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing argument bundle or key gives channel 0.
        channelId = bundle != null ? bundle.getInt(CHANNEL_ID_KEY, 0) : 0;
        adapter = new NewsListAdapter(activity, newsItems, readIds);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfNeeded();
    }

    /**
     * Runs on every visibility change but acts only when the page is visible and empty. Online it
     * shows loading and schedules a refresh; offline it shows the error layout instead.
     */
    private void loadIfNeeded() {
        if (getUserVisibleHint() && null != newsItems && newsItems.size() == 0) {
            if (NetworkUtils2.getInstance().isNetworkAvailable(NewsApplication.getAppContext())) {
                hideError();
                showLoading();
                scheduleRefresh();
            } else {
                showError();
                hideLoading();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_listview, null);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.generalRefreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true));

        listView = (NewNewsListView) view.findViewById(R.id.news_listview);
        listView.setFastScrollAlwaysVisible(false);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);
        tipView = (TextView) view.findViewById(R.id.tip_textview);


        adapter.setRefreshLayout(refreshLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        // The first view state follows the list: empty and online shows loading, empty and offline
        // shows the error, and a list that already has items, as when the view is rebuilt, hides
        // loading.
        if (newsItems != null && newsItems.size() == 0) {
            if (NetworkUtils2.getInstance().isNetworkAvailable(NewsApplication.getAppContext())) {
                showLoading();
            } else {
                showError();
                hideLoading();
            }
        } else {
            hideLoading();
        }

        return view;
    }

    /**
     * opens up details page.
     *
     * @param item
     */
    void openDetails(NewsItem item) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        intent.putExtra("news", item);
        startActivity(intent);
        // The details screen slides in from the right while this one fades out.
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.fade_out);
    }

    void openAd(AdItem item) {
        NetInterfaceManager.getInstance()
                .requestAd(getActivity(), item);
    }

    /**
     * Asks for new data with a time of 0 and the channel id as a string, answered by
     * NewsListResponseListener.
     */
    private void loadAds() {
        NetInterfaceManager.getInstance().requestNewData(
                0, NewsFragment.this.channelId + "",
                new NewsListResponseListener(this), errorListener);
    }

    public void setNewsItems(ArrayList<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    /**
     * Passing the list already held skips the clear, which would otherwise empty it before addAll
     * copies from it. When the adapter or the current list is null, the field is just reassigned.
     * If an adapter exists it is then notified and loading is hidden.
     */
    public void updateNewsItems(ArrayList<NewsItem> newsItems) {
        if (null != adapter && null != this.newsItems && this.newsItems != newsItems) {
            // The adapter holds the list it was created with, so its contents are replaced in place.
            this.newsItems.clear();
            this.newsItems.addAll(newsItems);
        } else {
            this.newsItems = newsItems;
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
            hideLoading();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Each pull-down also logs a labeled statistics event with the channel id.
        scheduleRefresh();
        Statistics.logLabeledEvent("news_dropdown_refresh", channelId + "");
    }

    private void scheduleRefresh() {
        // The refresh work is in NewsRefreshTask, run 1000 ms later through this fragment's
        // handler.
        handler.postDelayed(new NewsRefreshTask(this), 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        loadMore();
        return true;
    }

    /**
     * load previous data.
     */
    final void loadMore() {
        if (!loading) {
            loading = true;
            // The cutoff is the createTime of the last item, taken as the oldest; an empty list
            // sends 0.
            long minTime = 0;
            if (newsItems.size() != 0) {
                NewsItem oldestNewsItem = newsItems.get(newsItems.size() - 1);
                minTime = oldestNewsItem.getCreateTime();
            }
            NetInterfaceManager.getInstance().requestPreviousData(minTime,
                    channelId + "", new NewsMoreResponseListener(this),
                    errorListener);

        }
    }

    /**
     * The banner text is the refresh_tip string formatted with the count, so 12 new items fills
     * its format argument with 12. HideTextViewTask runs after TIP_DURATION_MS, which is 2000 ms.
     */
    void showCountTip(int count) {
        tipView.setText(String.format(NewsApplication.getAppContext()
                .getString(R.string.refresh_tip), count));
        emptyLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new HideTextViewTask(this), TIP_DURATION_MS);
    }

    /**
     * Same banner as showCountTip but with free text, and the delayed task is HideLoadingViewTask.
     */
    void showTip(String tips) {
        tipView.setText(tips);
        emptyLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new HideLoadingViewTask(this), TIP_DURATION_MS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Animation item removing.
     *
     * @param view
     * @param itemPosition
     */
    private void collapseItem(View view, int itemPosition) {
        RemoveItemAnimationListener listener = new RemoveItemAnimationListener(this, itemPosition);
        collapseView(view, listener);
    }

    /**
     * Starts from the view's measured height, so the view must already have been measured. A
     * non-null listener is attached before the 300 ms animation starts.
     */
    private void collapseView(View view, Animation.AnimationListener listener) {
        int initialHeight = view.getMeasuredHeight();
        Animation anim = new CollapseAnimation(this , view, initialHeight);
        if (null != listener) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        view.startAnimation(anim);
    }
}
