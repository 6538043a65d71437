/*
 * Search screen with two panels: a history list of earlier keywords and a result list inside a
 * BGARefreshLayout, with a LoadingView shown while a request runs. Typing, clicks and result taps
 * go to SearchTextWatcher, SearchClickListener and SearchItemClickListener, each of which receives
 * this activity. loadSuggestions loads history on a background thread. doSearch stores the
 * keyword, hides the keyboard and both panels, and requests page 0 through NetInterfaceManager
 * with SearchResponseListener and SearchErrorListener. Loading more is deferred one second to
 * LoadMoreTask, and each tip from showTip is followed two seconds later by HideProgressTask.
 */
package com.jaltelio.toutiao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.adapter.NewsListAdapter;
import com.jaltelio.toutiao.adapter.TextItemAdapter;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.TimedEntry;
import com.jaltelio.toutiao.db.SearchHistoryDao;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索
 */
public class SearchNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String EMPTY_KEYWORD = "";
    public static final String SPACE = " ";
    /**
     * Delay before LoadMoreTask runs once the layout asks for more.
     */
    private static final int REFRESH_DELAY_MS = 1000;
    private static final int TIP_DELAY_MS = 2000;
    /**
     * Page index sent with a new search, so requests start from page 0.
     */
    public static final int PAGE_START = 0;

    private View loadingContainer;
    ListView historyList;
    List<TimedEntry> historyItems;
    TextItemAdapter historyAdapter;
    private TextView clearButton;
    EditText searchInput;
    ImageView deleteButton;
    private TextView searchButton;

    RelativeLayout tipLayout;
    private TextView tipText;

    BGARefreshLayout refreshLayout;
    private ListView resultList;
    NewsListAdapter newsAdapter;
    ArrayList<NewsItem> newsItems = new ArrayList<>();

    Handler handler = new Handler();
    Context context;
    private LoadingView loadingView;

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        gestureEnabled = true;
        context = this;
        initViews();

        // The initial history load passes a null keyword to LoadHistoryTask.
        loadSuggestions(null);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        loadingContainer = findViewById(R.id.history_loading_container);
        historyList = (ListView) findViewById(R.id.list_history_search);
        clearButton = (TextView) findViewById(R.id.button_clear_history);
        this.tipLayout=(RelativeLayout)findViewById(R.id.tips_search_layout);
        this.tipText=(TextView)findViewById(R.id.tips_search_text);
        this.resultList=(ListView)findViewById(R.id.list_result_search);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.news_refresh);
        // Pull-down refresh is off, which is why onBGARefreshLayoutBeginRefreshing is left empty;
        // only load-more at the bottom is used.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);

        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        newsAdapter = new NewsListAdapter(this, newsItems, null);
        newsAdapter.setRefreshLayout(refreshLayout);
        resultList.setAdapter(newsAdapter);


        searchInput = (EditText) findViewById(R.id.input_search);
        searchInput.addTextChangedListener(textWatcher);//添加文本监听器
        deleteButton = (ImageView) findViewById(R.id.button_delete);//输入框的删除按钮
        loadingView = (LoadingView) findViewById(R.id.container_loading);//加载loadingView
        searchButton = (TextView) findViewById(R.id.button_search);//搜索按钮点击搜索

        clearButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        resultList.setOnItemClickListener(itemClickListener);
    }
    
    /**
     * Created in a field initializer, so it exists before initViews registers it. The same holds
     * for the click listeners and errorListener below.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    public boolean isBlank(String text) {
        // Only space characters are stripped. "   " counts as blank, "a b" does not, and a string
        // made only of tabs does not either.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.replace(SPACE, EMPTY_KEYWORD));
    }

    private View.OnClickListener clickListener = new SearchClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

    void loadSuggestions(String keyword) {
        // Shows the history panel and hides the results before the background load starts.
        loadingContainer.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        new Thread(new LoadHistoryTask(this, keyword)).start();

    }

    final void doSearch(String keyword) {
        // The keyword is saved before the request is sent, so even a search that fails stays in
        // history.
        saveKeyword(keyword);//保存关键字，以便一下次返回可以继续筛选
        hideKeyboard();//隐藏键盘

        loadingContainer.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        showLoading();

        // Responses arrive through SearchResponseListener, which is handed this activity, and
        // through the shared errorListener.
        NetInterfaceManager.getInstance().requestSearch(PAGE_START,
                new SearchResponseListener(this),
                errorListener,
                keyword);
    }

    Response.ErrorListener errorListener = new SearchErrorListener(this);

    /**
     * 保存搜索关键字
     */
    private void saveKeyword(String keyword) {
        // Skips null, empty and whitespace-only keywords. trim also removes tabs, unlike isBlank.
        // Each stored entry is stamped with the current time.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        TimedEntry history = new TimedEntry();
        history.setContent(keyword);
        history.setTimestamp(System.currentTimeMillis());
        SearchHistoryDao.getInstance(context).insert(history);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        //如果当前没有聚焦在edittext上，用getCurrentFocus方法失败
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, in which case nothing is
        // hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * show loadingView
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hide loadingView
     */
    public void hideLoading() {
        // Hides the view only when it is visible, so repeated calls change nothing.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void doBack(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_right_out);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //延迟执行
        Handler handler = new Handler();
        // Returning true tells the layout a load-more is under way. LoadMoreTask runs after
        // REFRESH_DELAY_MS (1000 ms) on this thread's looper.
        handler.postDelayed(new LoadMoreTask(this), REFRESH_DELAY_MS);
        return true;
    }

    /**
     * 显示提示消息
     */
    final void showTip(String message) {
        tipText.setText(message);
        tipLayout.setVisibility(View.VISIBLE);
        // HideProgressTask runs after TIP_DELAY_MS (2000 ms). Each call posts its own task, so two
        // quick tips schedule two tasks.
        new Handler().postDelayed(new HideProgressTask(this), TIP_DELAY_MS);
    }
}
