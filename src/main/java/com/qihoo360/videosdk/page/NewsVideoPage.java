/*
 * Activity that plays one video at the top and lists details, related videos and comments below
 * it. onCreate wraps the layout in a DragLayout, then initViews reads the launch template from the
 * intent, builds the header, adapter and player, and calls loadData when connected, which starts a
 * related-video task through loadRelated. When onMessage gets message 241 it adds the related
 * items, capped by the collapsed or expanded count, then starts loadComments, so related videos
 * come before comments. Item clicks switch video, open a comment or expand the related list.
 */
package com.qihoo360.videosdk.page;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.comment.CommentCache;
import com.qihoo360.videosdk.comment.CommentDoneListener;
import com.qihoo360.videosdk.comment.CommentOperationDialog;
import com.qihoo360.videosdk.comment.InfoPageCommentBar;
import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.request.DataLoader;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.FeedVideo;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.stat.params.ReportExtra;
import com.qihoo360.videosdk.news.TimeCalcManager;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.share.ReportSender;
import com.qihoo360.videosdk.share.ShareInfo;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.ui.common.AvatarIconView;
import com.qihoo360.videosdk.ui.common.NetErrorView;
import com.qihoo360.videosdk.ui.drag.DragLayout;
import com.qihoo360.videosdk.util.DeviceUtil;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.NumberFormatter;
import com.qihoo360.videosdk.video.adapter.VideoDetailAdapter;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.net.UiUtil;
import com.qihoo360.videosdk.video.view.LoadNextPageListener;
import com.qihoo360.videosdk.video.view.SimpleRefreshListView;
import com.qihoo360.videosdk.video.widget.MessageListener;
import com.qihoo360.videosdk.video.widget.ScreenVideoPlayer;
import com.qihoo360.videosdk.video.widget.WeakHandler2;
import com.qihoo360.videosdk.view.launch.IntentParser;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsVideoPage extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, CommentDoneListener, LoadNextPageListener, MessageListener {

	/**
	 * Lifecycle states kept in state; only STATE_RESUMED is tested, by reportPlayTime, so play
	 * time is added just while the page is in front.
	 */
	private static final int STATE_INIT = 0;
	private static final int STATE_CREATED = 1;
	private static final int STATE_PAUSED = 2;
	private static final int STATE_RESUMED = 3;
	private static final int STATE_DESTROYED = 4;
	
	private ViewGroup videoContainer;
	private DragLayout rootLayout;

	ScreenVideoPlayer videoPlayer;
	WeakHandler2 commentScrollHelper;

	SimpleRefreshListView listView;
	VideoDetailAdapter adapter;
	InfoPageCommentBar commentBar;

	private NetErrorView netErrorView;

	private TextView titleView;
	private ImageView titleArrow;
	private TextView playCountView;
	TextView likeView;
	View likeAnimView;
	TextView dislikeView;
	View dislikeAnimView;

	private TextView publishTime;
	private TextView tagView;
	private View publishTimeContainer;

	private View authorContainer;
	private View authorDivider;
	private AvatarIconView authorAvatar;
	private View authorLoading;
	private TextView authorName;

	private SceneConfig launchParams;

	// 页面生命周期状态
	private int state = STATE_INIT;
	/**
	 * Message what value that onMessage treats as the related-video result; any other value is
	 * ignored.
	 */
	private final int loadedMessage = 241;
	
	NewsTemplate videoInfo;
	VideoDetail newsInfo;
	BaseTemplate selectedItem;
	String pendingVideoId;
	int startPosition;

	private AsyncTask commentLoadTask;
	private AsyncTask relatedTask;
	private AsyncTask voteTask;
	private AsyncTask extraTask;

	/**
	 * Full related list from the last result, kept so expanding the more row can insert the items
	 * past collapsedCount.
	 */
	private List relatedList;

	/**
	 * Created in the constructor with this page; onCreate sends it its first message, what 0,
	 * after ten seconds.
	 */
	private final PeriodicRefreshHandler handler;

	boolean debugMode = SdkConfig.isDebug();
	
	/**
	 * True until the more row is expanded; while true, onMessage shows at most collapsedCount
	 * related items plus a more row, afterwards up to expandedCount.
	 */
	private boolean collapsed = true;
	/**
	 * Added to the adapter as a placeholder row when there are no comments; showStatus removes it
	 * by equality before adding it or hiding it.
	 */
	private String emptyCommentText = "暂无评论";
	
	/**
	 * When false, onLoadNextPage stops asking for comment pages and tells the list that loading is
	 * finished.
	 */
	boolean hasMoreComments = true;
	int pageNo = 1;
	List commentList;
	boolean commentsShown;
	/**
	 * When set, commentList is written to CommentCache under the current wapUrl before switching
	 * to another related video and on destroy.
	 */
	boolean commentsDirty;
	
	private final int previewCount = 5;
	/**
	 * Example with ten related items: collapsed shows items 0 to 3 plus the more row; expanding
	 * inserts items 4 to 7 and selects position 8, so at most eight are shown.
	 */
	private final int collapsedCount = 4;
	private final int expandedCount = 8;

	public NewsVideoPage() {
		handler = new PeriodicRefreshHandler(this);
	}

	/**
	 * Status 0 hides the error view and drops the no-comments row, 1 shows the network error,
	 * empties the list and resets the player to its ready state, 2 adds the no-comments row; other
	 * values do nothing.
	 */
	void showStatus(int status) {
		if (status == 0) {
			netErrorView.setVisibility(View.GONE);
			adapter.remove(emptyCommentText);
			adapter.notifyDataSetChanged();
		} else if (status == 1) {
			netErrorView.setVisibility(View.VISIBLE);
			if (adapter != null) {
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
			if (videoPlayer != null) {
				videoPlayer.showReadyState();
			}
		} else if (status == 2) {
			if (netErrorView.getVisibility() != View.VISIBLE && adapter != null) {
				// Removing before adding keeps a single placeholder row when status 2 is shown
				// repeatedly; this is skipped while the error view is visible.
				adapter.remove(emptyCommentText);
				adapter.add(emptyCommentText);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Fills the header from loaded detail data; a null detail leaves it unchanged. The details
	 * panel and arrow are reset to closed each time, so a newly bound video starts collapsed.
	 */
	void bindVideoInfo(VideoDetail videoinfo) {
		if (videoinfo != null) {
			titleView.setText(videoinfo.title);
			playCountView.setText(NumberFormatter.formatCount(this, videoinfo.playCount) + "次播放");
			publishTimeContainer.setVisibility(View.GONE);
			titleArrow.setSelected(false);

			if (videoinfo.pubTime > 0) {
				publishTime.setVisibility(View.VISIBLE);
				// pubTime is a positive number, so SimpleDateFormat.format reads it as
				// milliseconds since the epoch and prints a year-month-day date followed by a
				// publish suffix.
				SimpleDateFormat d = new SimpleDateFormat("yyyy年MM月dd日");
				String s = d.format(videoinfo.pubTime) + "发布";
				publishTime.setText(s);
			} else {
				publishTime.setVisibility(View.GONE);
			}

			if (videoinfo.tags != null && videoinfo.tags.size() > 0) {
				StringBuilder builder = new StringBuilder("标签：");
				// len is the prefix length, so the blue span covers only the tags: with tags a and
				// b the text is the 3-character prefix plus "a b " and the span runs from 3 to 7.
				int len = builder.length();
				for (Object tag : videoinfo.tags) {
					builder.append(tag).append(" ");
				}
				SpannableString str = new SpannableString(builder);
				str.setSpan(new ForegroundColorSpan(Color.parseColor("#406599")), len, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tagView.setVisibility(View.VISIBLE);
				tagView.setText(str);
			} else {
				tagView.setVisibility(View.GONE);
			}

			if (videoinfo.zmt != null) {
				authorContainer.setVisibility(View.VISIBLE);
				authorDivider.setVisibility(View.VISIBLE);
				// Clearing first keeps the previous author's picture from showing while
				// ImageLoader fetches the new one.
				authorAvatar.clearBitmap();
				authorAvatar.setDefaultMeasurement(DisplayUtils2.dipToPx(this, 36.0F));
				ImageLoader.getInstance().displayImage(videoinfo.zmt.pic, authorAvatar);
				authorName.setText(videoinfo.zmt.name);
			} else {
				authorContainer.setVisibility(View.GONE);
				authorDivider.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds a ShareInfo from the loaded detail and opens the report sheet on the list; nothing
	 * happens before newsInfo is loaded. remark records which button started it.
	 */
	private void reportVideo(String remark) {
		if (newsInfo != null) {
			final ShareInfo share = new ShareInfo();
			share.title = newsInfo.title;
			share.shareUrl = newsInfo.ext.shareUrl;
			share.url = share.shareUrl;
			share.content = newsInfo.content;
			share.type = "v_sj";
			// The report link carries the URL-encoded page address, the SDK sign and the device
			// uid as query parameters.
			share.claimUrl = SdkConfig.server("http://video-report.example") + "/report/detail?url=" + URLEncoder.encode(newsInfo.wapUrl) + "&sign=" + SdkConfig.getSign() + "&uid="
					+ DeviceUtil.getUid(this) + "&device=0";
			try {
				share.firstImageUrl = newsInfo.imgUrl;
			} catch (Throwable e) {
			}

			// Scene fields come from the launch template videoInfo rather than from the loaded
			// detail.
			share.source = new ReportExtra();
			share.source.scene = videoInfo.scene;
			share.source.subScene = videoInfo.subscene;
			share.source.referScene = videoInfo.referScene;
			share.source.referSubScene = videoInfo.referSubscene;
			share.source.channel = videoInfo.channel;
			try {
				share.source.url = URLEncoder.encode(newsInfo.wapUrl);
			} catch (Throwable e) {
			}
			share.remark = remark;
			ReportSender.create(this, listView, true).show(share);
		}
	}

	/**
	 * One vote per page: if either button is already selected, a toast says so and nothing is
	 * stored or sent.
	 */
	private void voteVideo(String id, int type) {
		if (dislikeView.isSelected()) {
			Toast.makeText(this, "已踩过", Toast.LENGTH_SHORT).show();
		} else if (likeView.isSelected()) {
			Toast.makeText(this, "已赞过", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// The vote is saved locally and the shown count is bumped by parsing the button
				// text, so "12" becomes "13"; non-numeric text throws, which skips the animation
				// but still lets the request below run.
				CommentStore.saveVote(newsInfo.wapUrl, type);

				if (type == 1) {
					likeView.setSelected(true);
					int num = Integer.valueOf(likeView.getText().toString()) + 1;
					likeView.setText(num + "");
				} else {
					dislikeView.setSelected(true);
					int num = Integer.valueOf(dislikeView.getText().toString()) + 1;
					dislikeView.setText(num + "");
				}
				showScoreAnimation(type);
			} catch (Exception e) {
			}

			// A new vote request starts only when no earlier vote task is unfinished; otherwise
			// this vote is not sent.
			if (voteTask == null || voteTask.getStatus() == AsyncTask.Status.FINISHED) {
				voteTask = new VideoListLoadTask(this, id, type);
				voteTask.execute(new String[]{""});
			}
		}
	}

	/**
	 * Cancels the previous related task before starting one for the new video id and template, so
	 * two related loads do not run side by side.
	 */
	void loadRelated(String videoId, BaseTemplate item) {
		UiUtil.cancelTasks(true, relatedTask);

		relatedTask = new VideoInfoLoadTask(this, videoId, item);
		relatedTask.execute(new String[]{""});
	}

	/**
	 * Order matters: listView must be found before initHeader adds the header to it, and the
	 * header goes in before setAdapter below. Without a template in the intent the list stays
	 * empty.
	 */
	private void initViews() {
		listView = (SimpleRefreshListView) findViewById(R.id.vinfo_listview);
		videoContainer = (ViewGroup) findViewById(R.id.vinfo_videocontainer);
		initCommentBar();

		findViewById(R.id.vinfo_closebtn).setOnClickListener(this);
		findViewById(R.id.vinfo_playbtn).setOnClickListener(this);
		findViewById(R.id.vinfo_thumbcontainer).setOnClickListener(this);

		initHeader();
		commentScrollHelper = new WeakHandler2(this);

		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnLoadNextPageListener(this);

		videoInfo = (NewsTemplate) IntentParser.getTemplateFromIntent(getIntent());
		if (videoInfo != null) {
			if (getIntent() != null) {
				Bundle bundle = getIntent().getExtras();
				if (bundle != null) {
					// startPosition stays 0 when the intent has no extras or no
					// key_start_position.
					startPosition = bundle.getInt("key_start_position", 0);
				}
			}
			adapter = new VideoDetailAdapter(this, null, videoInfo);
			listView.setAdapter(adapter);
			createPlayer();
			titleView.setText(videoInfo.title);
			// When offline at start, a retry is posted 500 ms later instead of loading data now.
			if (!NetworkUtils2.isNetworkConnected(this)) {
				titleView.postDelayed(new RetryPlayTask(this), 500);
			} else {
				loadData();
			}
		}
	}

	/**
	 * Type 1 animates the like marker and type 2 the dislike marker; fill before and after hold
	 * the first and last frames, and a task is posted on the same view 500 ms later.
	 */
	private void showScoreAnimation(int type) {
		if (type == 1) {
			likeAnimView.setVisibility(View.VISIBLE);
			AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.videosdk_add_score_anim);
			anim.setFillAfter(true);
			anim.setFillBefore(true);
			likeAnimView.startAnimation(anim);
			likeAnimView.postDelayed(new HideLoadingViewTask(this), 500);
		} else if (type == 2) {
			dislikeAnimView.setVisibility(View.VISIBLE);
			AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.videosdk_add_score_anim);
			anim.setFillAfter(true);
			anim.setFillBefore(true);
			dislikeAnimView.startAnimation(anim);
			dislikeAnimView.postDelayed(new HideControlViewTask(this), 500);
		}
	}

	/**
	 * Clears the list and loads data into a MessageDataListener, by name from the related URL when
	 * present, else by key from the page URL; a null item does nothing.
	 */
	void loadVideoSource(VideoDetail item) {
		if (item != null) {
			MessageDataListener th = new MessageDataListener(this);
			adapter.clear();
			adapter.notifyDataSetChanged();
			if (item.ext != null && !TextUtils.isEmpty(item.ext.relateUrl)) {
				DataLoader.loadByName(this, item.ext.relateUrl, th);
			} else {
				DataLoader.loadByKey(this, item.wapUrl, th);
			}
		}
	}

	/**
	 * Destroys any existing player first so each call leaves one fresh player, whose rect runs
	 * from top 0 to the videoinfo_videoheight dimension.
	 */
	private void createPlayer() {
		if (videoPlayer != null) {
			videoPlayer.destroy();
			videoPlayer = null;
		}
		Rect r = new Rect();
		int height = (int) getResources().getDimension(R.dimen.videoinfo_videoheight);
		r.top = 0;
		r.bottom = height;

		videoPlayer = ScreenVideoPlayer.createWithRect(this, r);
		videoPlayer.setAutoOrientationEnable(true);
		videoPlayer.setSupportChangeFeture(true);
		videoPlayer.setShowTitleEnable(false);
		videoPlayer.setPlayerPlace("v_detail");
		// Share clicks from the player are routed to this page's onClick.
		videoPlayer.setOnShareClick(this);

		videoContainer.addView(videoPlayer);
	}

	private void initCommentBar() {
		commentBar = (InfoPageCommentBar) findViewById(R.id.vinfo_commentbar);
		commentBar.setCommentDoneListener(this);
		commentBar.setCommentBtnClickL(this);
		commentBar.setOnShareClick(this);
		// Hidden when comments are disabled in SdkConfig; onConfigurationChanged checks the same
		// flag before showing it again.
		if (!SdkConfig.isCommentEnabled()) {
			commentBar.setVisibility(View.GONE);
		}
	}

	private void initHeader() {
		View header = View.inflate(this, R.layout.videosdk_view_videoinfo_header, null);
		titleView = (TextView) header.findViewById(R.id.vinfo_titlev);
		titleArrow = (ImageView) header.findViewById(R.id.vinfo_titlearraw);
		playCountView = (TextView) header.findViewById(R.id.vinfo_playcount);
		likeView = (TextView) header.findViewById(R.id.vinfo_zan);
		dislikeView = (TextView) header.findViewById(R.id.vinfo_cai);
		likeAnimView = header.findViewById(R.id.vinfo_zananiview);
		dislikeAnimView = header.findViewById(R.id.vinfo_caianiview);
		publishTimeContainer = header.findViewById(R.id.vinfo_ptimecontainer);
		publishTime = (TextView) header.findViewById(R.id.vinfo_ptime);
		tagView = (TextView) header.findViewById(R.id.vinfo_tagv);

		likeView.setOnClickListener(this);
		dislikeView.setOnClickListener(this);
		header.findViewById(R.id.vinfo_titlecontainer).setOnClickListener(this);

		Drawable drawable = getResources().getDrawable(R.drawable.videosdk_ic_cai_selector);
		// Both vote icons are drawn at two thirds of their intrinsic size; setCompoundDrawables
		// uses the drawable's bounds, so setBounds must come first.
		drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * 2) / 3, (drawable.getIntrinsicHeight() * 2) / 3);
		dislikeView.setCompoundDrawables(drawable, null, null, null);
		drawable = getResources().getDrawable(R.drawable.videosdk_ic_zan_selector);
		drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * 2) / 3, (drawable.getIntrinsicHeight() * 2) / 3);
		likeView.setCompoundDrawables(drawable, null, null, null);

		listView.addHeaderView(header);

		netErrorView = (NetErrorView) header.findViewById(R.id.vinfo_neterror);
		netErrorView.setRetryClickListener(new RetryPlayClickListener(this));

		authorContainer = header.findViewById(R.id.vinfo_zmtcontainer);
		authorDivider = header.findViewById(R.id.vinfo_zmtdivider);
		authorAvatar = (AvatarIconView) header.findViewById(R.id.vinfo_zmtAvatar);
		authorLoading = header.findViewById(R.id.vinfo_zmtloading);
		authorName = (TextView) header.findViewById(R.id.vinfo_zmtname);
		authorAvatar.setOnClickListener(this);
		authorName.setOnClickListener(this);
	}

	/**
	 * Offline: remembers the launch video URL in pendingVideoId, shows the network error and
	 * disables loading more. Online: starts the related load for the launch template.
	 */
	final void loadData() {
		if (!NetworkUtils2.isNetworkAvailable(this)) {
			pendingVideoId = videoInfo.videoUrl;
			showStatus(1);
			listView.setPullLoadEnable(false);
		} else {
			loadRelated(videoInfo.videoUrl, videoInfo);
		}
	}

	/**
	 * At most one comment task runs; a call while one is unfinished is ignored.
	 */
	private void loadComments() {
		if (commentLoadTask == null || commentLoadTask.getStatus() == AsyncTask.Status.FINISHED) {
			commentLoadTask = new VideoCommentLoadTask(this);
			commentLoadTask.execute(new String[]{""});
		}
	}

	/**
	 * Adds time to the launch scene only while resumed and when launch parameters exist; a paused
	 * or destroyed page adds nothing.
	 */
	final void reportPlayTime() {
		if (launchParams != null) {
			if (state == STATE_RESUMED) {
				TimeCalcManager.addSeconds(launchParams, 3, 10);
			}
		}
	}

	@Override
	public void onLoadNextPage() {
		if (hasMoreComments) {
			loadComments();
		} else {
			// With no more comments the list is told loading finished instead of starting another
			// task.
			listView.onLoadFinished(2);
		}
	}

	@Override
	public void onMessage(Message msg) {
		switch (msg.what) {
			case loadedMessage:
				try {
					relatedList = (List) msg.obj;
					if (relatedList != null && relatedList != null && relatedList.size() > 0) {
						// Items added depend on whether the user has expanded: with six items and
						// collapsed true, four are added plus the more row.
						if (collapsed) {
							if(relatedList.size() > collapsedCount) {
								adapter.addAll(relatedList.subList(0, collapsedCount));
								adapter.add("查看更多");
							} else {
								adapter.addAll(relatedList);
							}
						} else {
							if(relatedList.size() > expandedCount) {
								adapter.addAll(relatedList.subList(0, expandedCount));
							} else {
								adapter.addAll(relatedList);
							}
						}
						adapter.notifyDataSetChanged();
						// The selected position is set to the row just past the related items,
						// which the comment icon uses as the start of comments.
						adapter.setSelectedPosition(adapter.getCount());
						listView.setSelection(0);
					}
				} catch (Exception e) {
				}
				// Comments load after the related result even when it was empty or failed to
				// parse.
				loadComments();
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.vinfo_closebtn) {
				// In full screen the close button first leaves full screen; only otherwise does it
				// finish the page.
				if (videoPlayer != null && videoPlayer.isFullScreen()) {
					videoPlayer.toggleScreen();
				} else {
					finish();
				}
			} else if (v.getId() == R.id.vinfo_playbtn || v.getId() == R.id.vinfo_thumbcontainer) {
				if (videoPlayer == null) {
					createPlayer();
				}
				videoPlayer.toggleControls();
			} else if (v.getId() == R.id.cbar_commenticon) {
				// If the comment start is at or above the last visible row, the icon scrolls back
				// to the top; otherwise it jumps there, shifted past header rows and clamped to
				// the adapter range. Example: start 9, one header, 20 rows selects 10.
				int commentPos = listView.getFirstVisiblePosition();
				int pos = adapter.getSelectedPosition();
				int lastVisible = listView.getLastVisiblePosition();
				if (pos <= commentPos || pos <= lastVisible) {
					listView.setSelection(0);
				} else {
					int position = Math.min(Math.max(0, pos + listView.getHeaderViewsCount()), adapter.getCount() - 1);
					listView.setSelection(position);
					// A check task is posted 200 ms after the jump.
					listView.postDelayed(new LoadMoreCheckTask(this), 200);
				}
			} else if (v.getId() == R.id.vinfo_zan) {
				if (newsInfo != null && newsInfo.ext != null) {
					// Both vote buttons send newsInfo.ext.zcAdd as the id, type 1 for like and 2
					// for dislike; before the detail loads they do nothing.
					voteVideo(newsInfo.ext.zcAdd, 1);
				}
			} else if (v.getId() == R.id.vinfo_cai) {
				if (newsInfo != null && newsInfo.ext != null) {
					voteVideo(newsInfo.ext.zcAdd, 2);
				}
			} else if (v.getId() == R.id.cbar_sharebtn) {
				reportVideo("detail_bottom_video");
			} else if (v.getId() == R.id.vp_reshare) {
				reportVideo("detail_finishplayer_video");
			} else if (v.getId() == R.id.vinfo_titlecontainer) {
				if (publishTimeContainer.getVisibility() == View.VISIBLE) {
					publishTimeContainer.setVisibility(View.GONE);
					titleArrow.setSelected(false);
				} else {
					// The details panel opens only when there are tags or a publish time to show.
					if (newsInfo.tags != null || newsInfo.pubTime > 0) {
						publishTimeContainer.setVisibility(View.VISIBLE);
						titleArrow.setSelected(true);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			if (newConfig != null) {
				if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (SdkConfig.isCommentEnabled()) {
						commentBar.setVisibility(View.VISIBLE);
					}
					rootLayout.setDragEnabled(true, false);
					findViewById(R.id.vinfo_closebtn).setVisibility(View.VISIBLE);
					videoPlayer.setShowTitleEnable(false);
				} else {
					commentBar.setVisibility(View.GONE);
					rootLayout.setDragEnabled(false, false);
					findViewById(R.id.vinfo_closebtn).setVisibility(View.GONE);
					videoPlayer.setShowTitleEnable(true);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state = STATE_CREATED;
		// The scene read from the intent decides the window flags below.
		launchParams = IntentParser.getSceneFromIntent(getIntent());
		if (launchParams != null) {
			if (ViewStateManager.isScrolled(launchParams.scene, launchParams.subscene)) {
				// 在锁屏之上全屏显示
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
				params.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
				params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			}

			// A played scene adds only full screen, without the lock-screen flags.
			if (ViewStateManager.isPlayed(launchParams.scene, launchParams.subscene)) {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			}
		}

		try {
			getWindow().setFormat(PixelFormat.TRANSPARENT);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		} catch (Exception e) {
		}

		// The inflated layout is wrapped in a drag-enabled DragLayout that reports to a
		// PageCloseListener; setContentView must come before initViews so findViewById finds the
		// views.
		View view = View.inflate(this, R.layout.videosdk_activity_videoinfo, null);
		rootLayout = new DragLayout(this);
		rootLayout.addView(view);
		rootLayout.setDragEnabled(true, false);
		rootLayout.setChangeListener(new PageCloseListener(this));
		setContentView(rootLayout);
		initViews();

		handler.sendEmptyMessageDelayed(0, 10000);
	}

	@Override
	protected void onDestroy() {
		// Player and tasks are released inside the try, and scene time is flushed after it, so the
		// flush still runs when cleanup throws.
		state = STATE_DESTROYED;
		try {
			if (videoPlayer != null) {
				videoPlayer.destroy();
			}
			if (commentsDirty && newsInfo != null) {
				CommentCache.saveComments(this, newsInfo.wapUrl, commentList);
			}
			UiUtil.cancelTasks(true, commentLoadTask, relatedTask, voteTask, extraTask);
		} catch (Exception e) {
		}

		if (launchParams != null) {
			TimeCalcManager.flushScene(launchParams, 3);
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// Header rows are subtracted so position indexes the adapter directly.
			position -= listView.getHeaderViewsCount();
			switch (adapter.getItemTypeIndex(position)) {
				// Type 2 is a related video: offline shows a toast; otherwise a new player is
				// made, unsaved comments for the current video are cached and the flags reset,
				// then the clicked item loads and the click is reported with refer relate.
				case 2:
					if (!NetworkUtils2.isNetworkAvailable(this)) {
						Toast.makeText(this, R.string.video_error_net, Toast.LENGTH_SHORT).show();
						return;
					}
					createPlayer();
					FeedVideo item = (FeedVideo) adapter.getItem(position);
					if (commentsDirty && newsInfo != null) {
						CommentCache.saveComments(this, newsInfo.wapUrl, commentList);
						commentsDirty = false;
						commentsShown = false;
					}
					loadRelated(item.videoUrl, item);

					ClickReporter
							.reportClickItemDetailed(this, videoInfo, "relate", "v_detail", SdkConfig.server("http://openapi.example") + "/srv/c", item.url, "");
					videoPlayer.setRefer("relate");
					break;
				case 1:
					Comment vc = (Comment) adapter.getItem(position);
					// A comment row opens CommentInfoPage; the last argument is true when the
					// comment has no sub-replies.
					CommentInfoPage.launch(this, 0, vc, newsInfo.wapUrl, newsInfo.rptId, vc.subNum == 0);
					break;
				case 4:
					if (SdkConfig.isCommentEnabled()) {
						commentBar.onInputClick();
					}
					break;
				// Type 3 is the more row: it is replaced in place by items collapsedCount to
				// expandedCount, or to the list end when shorter, and selectedPosition moves to
				// the new end of the related items.
				case 3:
					adapter.removeAt(position);
					if (relatedList.size() > expandedCount) {
						adapter.addAllAt(relatedList.subList(collapsedCount, expandedCount), position);
						adapter.setSelectedPosition(expandedCount);
					} else if (relatedList.size() > collapsedCount) {
						adapter.addAllAt(relatedList.subList(collapsedCount, relatedList.size()), position);
						adapter.setSelectedPosition(relatedList.size());
					}
					collapsed = false;
					adapter.notifyDataSetChanged();
					break;
			}
		} catch (Exception e) {
			// Errors are printed only in debug mode.
			if (debugMode) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		try {
			position -= listView.getHeaderViewsCount();
			// Only comment rows open the operation dialog; returning true consumes every long
			// press, so no item click follows.
			if (adapter.getItemTypeIndex(position) == 1) {
				Comment comment = (Comment) adapter.getItem(position);
				CommentOperationDialog dlg = new CommentOperationDialog(this);
				dlg.setComment(comment);
				dlg.show();
			}
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is offered to the player first; if the player handles it, the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && videoPlayer != null) {
			if (videoPlayer.onBackPressed()) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// State changes before the player pauses, so reportPlayTime stops adding time.
		state = STATE_PAUSED;

		try {
			if (videoPlayer != null) {
				videoPlayer.onHostPause();
			}
		} catch (Exception e) {
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		// After resuming, the comment count is refreshed and the list redrawn so both reflect
		// current data.
		state = STATE_RESUMED;
		super.onResume();
		try {
			if (videoPlayer != null) {
				videoPlayer.onHostResume();
			}
			if (commentBar != null) {
				commentBar.refreshCommentNum();
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}
}
