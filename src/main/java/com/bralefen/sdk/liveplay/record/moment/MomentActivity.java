/*
 * Shows one user's moment list for the relate id passed in the intent, and pages through it with
 * server-supplied offsets. onCreate registers for bus events, checks the id and starts the first
 * load. MomentRequestListener writes offset, hasMore, headBean, footBean and items back into these
 * package-private fields and drives MomentAdapter. MomentRefreshListener starts further loads from
 * pull gestures. The loading flag is set when a request is queued and cleared by the response
 * listener, which keeps refresh gestures from overlapping a pending request. Follow results arrive
 * as UserBean events and flip the header's followed state.
 */
package com.bralefen.sdk.liveplay.record.moment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bralefen.base.BaseActivity;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.bean.MomentFootBean;
import com.bralefen.sdk.liveplay.record.bean.MomentHeadBean;
import com.bralefen.sdk.liveplay.record.bean.MomentItemBean;
import com.bralefen.sdk.user.bean.UserBean;
import com.bralefen.views.TopBarView;
import com.bralefen.views.common.ViewEmpty;
import com.bralefen.views.listview.RefreshAbsListView;
import com.bralefen.views.listview.RefreshListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentActivity extends BaseActivity
		implements
			View.OnClickListener {

	/**
	 * 是否显示底部共多少秒，默认:true
	 */
	public static final String SHOW_MOMENT_FOOTER_EXTRA = "showMomentFooter";

	private TopBarView topBar;
	RefreshListView listView;
	MomentAdapter adapter;
	View loadingView;
	View errorView;
	ViewEmpty emptyView;

	private String relateId;
	/**
	 * Holds the offset string returned with the last page. The value "0" marks a first-page
	 * request, and the response listener uses it to decide whether to clear items or show the
	 * error view.
	 */
	String offset = "0";
	/**
	 * Set to 1 when the last response reported more pages; footer refresh only loads while this is
	 * 1.
	 */
	int hasMore = 0;

	MomentHeadBean headBean;
	MomentFootBean footBean;
	/**
	 * The adapter receives this same list through setItems, so clearing or appending here changes
	 * what the adapter shows after the next notify.
	 */
	ArrayList<MomentItemBean> items = new ArrayList<MomentItemBean>();
	private String from;
	boolean loading = false;
	boolean showFooter = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hj_ui_moment_activity);

		// Registration happens before the possible early finish below, and onDestroy unregisters
		// in either case.
		EventBusManager.getEventBus().register(MomentActivity.this);

		try {
			final Intent intent = getIntent();
			relateId = intent.getStringExtra("relateid");
			showFooter = intent.getBooleanExtra(SHOW_MOMENT_FOOTER_EXTRA,
					showFooter);
			from = intent.getStringExtra("from");
		} catch (Exception e) {
		}

		// Without a relate id there is nothing to request, so the activity closes at once.
		if (TextUtils.isEmpty(relateId)) {
			finish();
			return;
		}

		topBar = (TopBarView) findViewById(R.id.moment_top_bar);
		topBar.setText(R.string.hj_ui_liveplay_moment);

		loadingView = findViewById(R.id.loading_view);

		errorView = findViewById(R.id.error_view);
		errorView.setOnClickListener(this);
		errorView.setVisibility(View.GONE);

		emptyView = (ViewEmpty) findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);

		listView = (RefreshListView) findViewById(R.id.listview);
		listView.setHeaderRefreshEnable(true);
		listView.setFooterRefreshEnable(true);
		listView.setFootLoadingText("");
		listView.setOnRefreshListener(refreshListener);

		adapter = new MomentAdapter(this, from);
		listView.setAdapter(adapter);

		loadingView.setVisibility(View.VISIBLE);
		loadMoments(offset);
	}

	/**
	 * Queues a request for one page. The listener keeps the offset it was started with, so its
	 * response or failure knows whether it belongs to a first-page load.
	 */
	final void loadMoments(String offset) {
		MomentRequestListener listener = new MomentRequestListener(this, offset);
		ModelRequest request = new ModelRequest(HttpConstant.FEED.MOMENT_LIST,
				listener);
		request.addGetParameter("relateid", relateId);
		request.addGetParameter("offset", String.valueOf(offset));
		HttpClient.addRequest(request);
		this.loading = true;
	}

	private RefreshAbsListView.OnRefreshListener refreshListener = new MomentRefreshListener(this);

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.error_view) {
			reload();
		}
	}

	private void reload() {
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		offset = "0";
		// Reset to 1 so paging is allowed again; the next response overwrites it with the server's
		// value.
		hasMore = 1;
		footBean = null;
		items.clear();
		// Passing the now-null footBean removes the footer row from the adapter, which matters
		// only when footers are enabled.
		if (showFooter) {
			adapter.setFootBean(footBean);
		}
		loadingView.setVisibility(View.VISIBLE);
		loadMoments(offset);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserBean flag) {
		switch (flag.type) {
			case 3 :
				// A nonzero errno shows the server message, or a generic failure text when that
				// message is empty, and leaves the header unchanged.
				if (flag.errno != 0) {
					if (TextUtils.isEmpty(flag.errmsg)) {
						ToastUtils.showShort(this, R.string.hj_ui_operate_failed);
					} else {
						ToastUtils.showShort(this, flag.errmsg);
					}
					return;
				}
				// Marks the header user as followed and refreshes, so the next bind swaps the
				// follow button for the followed icon.
				if (headBean != null && headBean.userInfo != null) {
					headBean.userInfo.followed = true;
					adapter.setHeadBean(headBean);
					adapter.notifyDataSetChanged();
				}
				break;
			default :
				break;
		}
	}

	@Override
	protected void onDestroy() {
		EventBusManager.getEventBus().unregister(MomentActivity.this);
		super.onDestroy();
	}

}
