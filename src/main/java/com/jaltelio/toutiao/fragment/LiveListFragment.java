/*
 * Shows a paged grid of live feeds for one rank, fetched from HJSDK's tag-feed call 20 at a time
 * with a cursor. onCreate starts the first fetch, LiveListFocusCallback receives the results, and
 * convertFeeds maps each feed to a ShareInfo, dropping incomplete entries and any relateid already
 * seen. reset clears the cursor and the seen set before fetching again. loadMore fetches only
 * while a cursor is pending and no refresh is running. Tapping an item hands its content bundle to
 * HJSDK to start watching the live stream.
 */
package com.jaltelio.toutiao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.shell.HJSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.adapter.LiveItemAdapter;
import com.jaltelio.toutiao.adapter.LiveItemClickListener;
import com.jaltelio.toutiao.bean.ShareInfo;
import com.jaltelio.toutiao.util.NetworkUtils2;
import com.jaltelio.toutiao.view.LoadingView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LiveListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, LiveItemClickListener {
    public long lastLoadTime;
    private static final String TAG = "LiveListFragment";
    private String title;
    private GridView gridView;
    BGARefreshLayout refreshLayout;
    LiveItemAdapter adapter;
    boolean hasLoaded = false;

    /**
     * Empty until a response supplies a value. An empty cursor requests the first page and also
     * keeps loadMore from fetching.
     */
    String nextCursor = "";
    private String rankName;

    /**
     * Set by reset before a fresh fetch, so loadMore requests no following page while the refresh
     * is under way.
     */
    boolean refreshing = false;

    /**
     * relateids of feeds already accepted, used to drop repeats both across pages and within one
     * page.
     */
    private HashSet<String> seenFeedIds = new HashSet<>();
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fetch starts here, before any view exists, so results can arrive before
        // onCreateView. Without arguments both names are empty strings.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args != null ? args.getString("name") : "";
        rankName = args != null ? args.getString("rank_name") : "";
        adapter = new LiveItemAdapter(getActivity(), rankName);
        adapter.setItemClickListener(this);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //判断Fragment是否可见，可见=true，否则=false
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible with no items, it shows the error layout if offline, or
        // else shows loading and starts over through reset. A page that already has items is left
        // as it is.
        if (getUserVisibleHint()) {
            Log.v(TAG, "setUserVisibleHint channelId = "
                    + getUserVisibleHint() + rankName);
            if (null != adapter && 0 == adapter.items.size()) {
                if (NetworkUtils2.getInstance().isNetworkAvailable(NewsApplication.getAppContext())) {
                    hideError();
                    showLoading();
                    reset();
                } else {
                    showError();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return buildView();
    }

    @NonNull
    private View buildView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_layout, null);
        gridView = (GridView) view.findViewById(R.id.gridview);
        gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.generalRefreshLayout);
        refreshLayout.setDelegate(this);

        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        gridView.setAdapter(adapter);
        adapter.setRefreshLayout(refreshLayout);
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The refresh work in LiveListRefreshTask runs 1000 ms later through this fragment's
        // handler.
        handler.postDelayed(new LiveListRefreshTask(this)
                , 1000);
    }

    final void reset() {
        nextCursor = "";
        refreshing = true;
        seenFeedIds.clear();
        loadData();
    }


    /**
     * Returns true whether or not loadMore actually sends a request.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        loadMore();
        return true;
    }

    private void loadMore() {
        Log.v(TAG, "onBGARefreshLayoutBeginLoadingMore2");
        if (!TextUtils.isEmpty(nextCursor) && !refreshing) {
            loadData();
        }
    }

    /**
     * The request carries rankName, a page size of 20 and the current cursor, and its boolean
     * argument is always true.
     */
    private void loadData() {
        HJSDK.Square.getTagFeeds(rankName
                , true
                , 20
                , nextCursor
                , new LiveListFocusCallback(this));
    }

    /**
     * Fields are copied as they stand: relateid becomes the summary, nickname the caption, title
     * the icon URL, the scaled image URL the link and watches the result code. A null or empty
     * input returns an empty list.
     */
    List<ShareInfo> convertFeeds(List<FocusInfo> datas) {
        List<ShareInfo> shareInfoList = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (FocusInfo focusInfo : datas) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setRequestCode(focusInfo.type);
                shareInfo.setSummary(focusInfo.feed.relateid);
                shareInfo.setCaption(focusInfo.author.nickname);
                shareInfo.setIconUrl(focusInfo.feed.title);
                shareInfo.setLink(StringUtils.convertScaleImageUrl(focusInfo.feed.image));
                shareInfo.setResultCode(focusInfo.feed.watches);
                shareInfo.setExtras(focusInfo.getContentBundle());
                shareInfo.setCoverUrl("");
                // A feed joins the seen set only after it passes, so when two feeds in one page
                // share a relateid the first is kept and the second dropped.
                if (isValidFeed(focusInfo)) {
                    seenFeedIds.add(focusInfo.feed.relateid);
                    shareInfoList.add(shareInfo);
                }
            }
        }
        return shareInfoList;
    }

    /**
     * Rejects null entries, relateids already seen, and entries missing a nickname, an image or a
     * title.
     */
    private boolean isValidFeed(FocusInfo focusInfo) {
        if (null != focusInfo
                && !seenFeedIds.contains(focusInfo.feed.relateid)
                && !TextUtils.isEmpty(focusInfo.author.nickname)
                && !TextUtils.isEmpty(focusInfo.feed.image)
                && !TextUtils.isEmpty(focusInfo.feed.title)) {
            return true;
        }
        return false;
    }

    /**
     * 接口部分
     * 播放直播点击事件监听
     *
     * @param shareInfo
     */
    @Override
    public void onItemClick(ShareInfo shareInfo) {
        HJSDK.LivePlay.watchLive(getActivity(), shareInfo.getExtras());
    }
}
