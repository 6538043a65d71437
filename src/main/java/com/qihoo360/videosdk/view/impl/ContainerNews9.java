/*
 * Shows one video news card in a feed list and plays it either inline, in a single player shared
 * by every card, or on a video detail page. initTemplate inflates the layout and wires the click
 * handlers, and initData binds a NewsTemplate, reads its display flags and duration, and registers
 * for page events. A click either launches the detail page or goes through ensurePlayer, then
 * plays a detail from VideoCache or starts a VideoLoadTask that fills videoInfo and starts the
 * player. The static sharedPlayer is tagged with one item's uniqueId, and a card destroys it when
 * it belongs to another item, when the page is hidden, or in onResult.
 */
package com.qihoo360.videosdk.view.impl;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.stat.params.ReportExtra;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.share.ShareHelper;
import com.qihoo360.videosdk.share.ShareInfo;
import com.qihoo360.videosdk.share.ReportSender;
import com.qihoo360.videosdk.storage.parser.TemplateParser;
import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.util.DeviceUtil;
import com.qihoo360.videosdk.page.sync.PageFocusListener;
import com.qihoo360.videosdk.page.sync.ChannelPrefetcher;
import com.qihoo360.videosdk.page.sync.PageItem;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.video.model.VideoCache;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.net.UiUtil;
import com.qihoo360.videosdk.video.widget.ScreenVideoPlayer;
import com.qihoo360.videosdk.video.widget.VideoInfo;
import com.qihoo360.videosdk.view.BaseTemplateView;
import com.qihoo360.videosdk.view.launch.PageLauncher;
import com.qihoo360.videosdk.view.newsitem.NewsItemBinder;

import org.json.JSONObject;

public class ContainerNews9 extends BaseTemplateView implements View.OnClickListener, PageFocusListener {
	private static final boolean featureEnabled = SdkConfig.isFeatureEnabled();
	
	private long lastClickTime = 0;
	/**
	 * Clicks closer than this many milliseconds to the last accepted click are dropped by
	 * isFastClick.
	 */
	private long clickIntervalMillis = 500;

	private boolean showFromIcon, showFrom, showTime, showComment;
	private View ignoreView;
	private ViewGroup rootLayout; // 文章布局
	private LinearLayout displayLayout; // 下面一行信息，来源、时间、图标
	private RelativeLayout videoContainer; // 视频布局
	private View infoView;

	protected TextView durationText; // 视频时长
	protected ImageView playButton;

	protected TextView replayText;
	protected TextView screenSwitchText;
	protected SeekBar progressBar;

	/**
	 * Rect handed to ScreenVideoPlayer.createForView when a player is attached to videoContainer.
	 */
	private Rect bounds;
	
	private AsyncTask loadTask; // 加载视频
	
	/**
	 * One player for all cards; its uniqueId tells which item it is playing, and any card that
	 * finds it tagged for another item destroys it.
	 */
	public static ScreenVideoPlayer sharedPlayer; // 视频播放器

	/**
	 * Created once per view and registered with ChannelPageLoader again each time a new item is
	 * bound; it refreshes the time text.
	 */
	private PageItem playerListener; // 播放器监听
	
	public ContainerNews9(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContainerNews9(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ContainerNews9(Context context, BaseTemplate templateItem) {
		super(context, templateItem);
	}

	private TextView titleText;
	private ImageView coverImage; // 封面图
	TextView timeText;
	private TextView sourceText;
	private TextView commentText;
	private ImageView fromIcon;
	/**
	 * Detail for the bound item, read from VideoCache on click or filled in by VideoLoadTask;
	 * cleared when an item with a different uniqueId is bound.
	 */
	VideoDetail videoInfo;
	NewsTemplate newsItem;
	
	private boolean pendingPlay = false;

	/**
	 * Sends the click report at most once per item: isCollapsed is set after the first report and
	 * blocks later ones, although both click paths call this.
	 */
	private void reportClick() {
		if (!newsItem.isCollapsed) {
			// 统计点击
			ClickReporter.reportClickTriple(getContext(), newsItem, "", SdkConfig.server("http://api.videofeed.example") + "/srv/c", "&where=list");
			newsItem.isCollapsed = true;
		}
	}
	
	@Override
	public void initTemplate(BaseTemplate item) {
		inflate(getContext(), R.layout.videosdk_container_news_9, this);

		rootLayout = (ViewGroup) findViewById(R.id.news_root_layout_9);
		titleText = (TextView) findViewById(R.id.news_title_9);
		coverImage = (ImageView) findViewById(R.id.news_image_9A);
		durationText = (TextView) findViewById(R.id.news_video_duration);
		playButton = (ImageView) findViewById(R.id.news_video_playbtn);
		replayText = (TextView) findViewById(R.id.news_video_replay);
		screenSwitchText = (TextView) findViewById(R.id.news_video_screenswitch9);
		progressBar = (SeekBar) findViewById(R.id.news_video_progressbar);
		displayLayout = (LinearLayout) findViewById(R.id.news_display_9);
		fromIcon = (ImageView) findViewById(R.id.news_fromicon_9);
		sourceText = (TextView) findViewById(R.id.news_source_9);
		commentText = (TextView) findViewById(R.id.news_comment_9);
		timeText = (TextView) findViewById(R.id.news_time_9);
		ignoreView = findViewById(R.id.news_ignore_9);
		playButton.setOnClickListener(this);
		videoContainer = (RelativeLayout) findViewById(R.id.news_videocontainer_9);
		videoContainer.setOnClickListener(this);

		Drawable d = getContext().getResources().getDrawable(R.drawable.videosdk_ic_replay);
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		replayText.setCompoundDrawables(d, null, null, null);

		bounds = new Rect();
	}

	@Override
	public void initData(BaseTemplate template) {
		// Only NewsTemplate items are bound; anything else leaves the view unchanged.
		if(template==null || !(template instanceof NewsTemplate)) {
			return;
		}
		// Rebinding the same object does nothing, so the binding below runs only when a different
		// template is supplied.
		if (template != newsItem) {
			if (newsItem != null && !TextUtils.equals(newsItem.uniqueId, template.uniqueId)) {
				this.videoInfo = null;
				// Stops the shared player when it has no owner or is still on the previous item,
				// so a reused card does not keep showing the old video.
				if (sharedPlayer != null && (TextUtils.isEmpty(sharedPlayer.getUniqueId()) || sharedPlayer.matchesUniqueId(newsItem.uniqueId))) {
					sharedPlayer.destroy();
				}
			}
			this.setVisibility(View.VISIBLE);
			newsItem = (NewsTemplate) template;
			
			if (playerListener == null) {
				playerListener = new NewsPlayCallback(ContainerNews9.this);
			}
			ChannelPageLoader.register(newsItem.scene, newsItem.subscene, newsItem.uniqueId, playerListener);

			// Each flag is true only when the display object holds exactly "1"; with no display
			// object all four parts are shown.
			if (newsItem.display != null) {
				String fromiconStr = newsItem.display.optString("fromicon");
				if (!TextUtils.isEmpty(fromiconStr) && fromiconStr.equals("1"))
					showFromIcon = true;
				else
					showFromIcon = false;

				String from = newsItem.display.optString("from");
				if (!TextUtils.isEmpty(from) && from.equals("1"))
					showFrom = true;
				else
					showFrom = false;

				String timeStr = newsItem.display.optString("time");
				if (!TextUtils.isEmpty(timeStr) && timeStr.equals("1"))
					showTime = true;
				else
					showTime = false;

				String cmt = newsItem.display.optString("cmt");
				if (!TextUtils.isEmpty(cmt) && cmt.equals("1"))
					showComment = true;
				else
					showComment = false;

			} else {
				showFromIcon = true;
				showFrom = true;
				showTime = true;
				showComment = true;
			}

			NewsItemBinder.loadImage(newsItem, getContext(), coverImage);
			infoView = NewsItemBinder.bindItem(newsItem, getContext(), displayLayout, fromIcon, sourceText, timeText,
					commentText, showFromIcon, showFrom, showTime, showComment, infoView, cellHeight);

			// title
			NewsItemBinder.bindTitle(newsItem, getContext(), titleText, NewsItemBinder.getTextMaxWidth(getContext(), getTemplate(), null), cellHeight);
			NewsItemBinder.limitTextWidth(getContext(), getTemplate(), displayLayout, sourceText, ignoreView);
			
			NewsItemBinder.putJumpInfo(newsItem, 3, null);
			NewsItemBinder.bindClickListeners(newsItem, getContext(), rootLayout, ignoreView, titleText, this);

			if(durationText != null) {
				durationText.setVisibility(View.GONE);
				// The duration comes from totalTimeStr in the decoded extra data; a missing key,
				// bad JSON or empty value leaves the label hidden.
				if(newsItem != null && !TextUtils.isEmpty(newsItem.decodeExData())) {
					try {
						JSONObject json = new JSONObject(newsItem.decodeExData());
						if(json != null) {
							String time = json.optString("totalTimeStr");
							if(!TextUtils.isEmpty(time)) {
								// Pads a one-digit leading field, e.g. "3:25" becomes "03:25"
								// while "12:05" is kept.
								if(time.indexOf(":") ==1) {
									time = "0" + time;
								}
								durationText.setText(time);
								durationText.setVisibility(View.VISIBLE);
							}
						}
					}catch (Throwable ex) {}
				}else {
					durationText.setVisibility(View.GONE);
				}
				
			}
		}
	}

	@Override
	public void relayout() {
		NewsItemBinder.bindTitle(newsItem, getContext(), titleText, NewsItemBinder.getTextMaxWidth(getContext(), getTemplate(), null), cellHeight);
		NewsItemBinder.applySecondaryTextColor(getContext(), sourceText, cellHeight);
		NewsItemBinder.applySecondaryTextColor(getContext(), commentText, cellHeight);
		NewsItemBinder.applySecondaryTextColor(getContext(), timeText, cellHeight);
	}

	@Override
	public BaseTemplate getTemplate() {
		return newsItem;
	}

	@Override
	public void applyVisibility(boolean visible) {
		// Reloads the cover image whenever visibility is applied, whatever the flag's value.
		NewsItemBinder.loadImage(newsItem, getContext(), coverImage);
	}
	
	@Override
	public void onPageVisibilityChanged(boolean visible) {
		// Hiding the page stops playback by destroying the shared player; ensurePlayer creates a
		// new one on the next click.
		if (!visible) {
			if (sharedPlayer != null) {
				sharedPlayer.destroy();
			}
		}
	}
	
	@Override
	public void onPageDestroy() {
	}		
	@Override
	public void onPageRefresh() {
	}

	// 两次点击间隔过短时返回 true
	private boolean isFastClick() {
		boolean result = false;
		// The window is measured from the last accepted click, since a rejected click does not
		// move lastClickTime: with clicks at 1000, 1300 and 1600 ms, the second is dropped and the
		// third accepted.
		long last = SystemClock.uptimeMillis();
		if (Math.abs(last - lastClickTime) < clickIntervalMillis) {
			result = true;
		} else {
			lastClickTime = last;
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		if (isFastClick()) {
			return;
		}
		try {
			if (v.getId() == R.id.news_video_playbtn || v.getId() == R.id.news_videocontainer_9) {
				try {
					ScreenVideoPlayer player;
					BaseTemplate templateItem = getTemplate();
					// The detail page is used when the item forces it, inline play is off in
					// SdkConfig, the channel is not "video", or the container has no window to
					// host the player.
					if (newsItem.forceJumpVideoDetail || !SdkConfig.isInlinePlayEnabled() || !"video".equals(templateItem.channel) || !ScreenVideoPlayer.hasWindow(videoContainer)) {// 进入详情页
						
						// Marks the item as read, stores the change and recolors the title to
						// match.
						newsItem.nativeTextStyle = 1;
						TemplateParser.updateTemplate(newsItem);
						NewsItemBinder.applyTextColorByStyle(getContext(), newsItem, titleText, cellHeight);
						
						int playPosition = 0;
						// If the shared player is on this item, its position is carried over to
						// the detail page and the inline player is stopped so that the two do not
						// play at once.
						if (sharedPlayer != null && sharedPlayer.matchesUniqueId(getTemplate().uniqueId)) {
							playPosition = sharedPlayer.getCurrentPosition();
							sharedPlayer.destroy();
						}
						PageLauncher.openNewsVideoPage(getContext(), newsItem, playPosition);
						reportClick();
						
	                } else {
						// When no player can be created nothing plays, but the click is still
						// reported below.
						if (ensurePlayer()) { 
							
	                    player = sharedPlayer;  
	                    
							// A cached detail with a stream URI plays at once; otherwise
							// VideoLoadTask fetches it and starts playback when it is done.
							this.videoInfo = VideoCache.getInstance().getVideo(templateItem.uniqueId);
							if (videoInfo != null && videoInfo.videoUri != null) {
								VideoInfo info = new VideoInfo();
								info.uri = videoInfo.videoUri;
								info.title = TimeUtils2.formatDuration(videoInfo.duration * 1000);
								info.posterPath = newsItem.url;
								info.subtitle = videoInfo.title;
								info.sourceType = newsItem;
	
								player.setVideoPlayData(info);
								
								player.setTempleteInfoData(videoInfo);
								
								// A tap on the video area only shows or hides the controls; the
								// play button starts playback when stopped and toggles the
								// controls while playing.
								if (v.getId() == R.id.news_videocontainer_9) {
									player.toggleControls();
								} else {
									if (player.isPlaying()) {
										player.toggleControls();
									} else {
										player.togglePlay();
									}
								}
	
							} else {
								loadVideo(((NewsTemplate) templateItem).videoUrl);
							}
						}
						reportClick();
	                }
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (v.getId() == R.id.vp_reshare) {
				String shareParam = "?sign=" + SdkConfig.getSign() + "&to=" + "" + "&sid=" + getContext().getPackageName() + "&wid=" + DeviceUtil.getDeviceId(getContext());
				ShareInfo shareInfo = new ShareInfo();
				shareInfo.shareUrl = newsItem.url;
				shareInfo.url = shareInfo.shareUrl;
				shareInfo.title = newsItem.title;
				shareInfo.type = "video";
				shareInfo.firstImageUrl = ShareHelper.stripTitleSuffix(newsItem.icon);
				shareInfo.source = ReportExtra.fromRequest(newsItem);
				shareInfo.remark = "list";
				ReportSender.create(getContext(), v, false).show(shareInfo);
			}
		} catch (Exception e) {
		}
	}


	private void loadVideo(String path) {
		// Any earlier load is passed to UiUtil.cancelTasks before it is replaced, so only the
		// latest click's task is kept. The single empty argument is ignored; the task reads the
		// URL given to its constructor.
		UiUtil.cancelTasks(true, loadTask);
		loadTask = new VideoLoadTask(ContainerNews9.this, path);
		loadTask.execute(new String[]{""});
	}

	@Override
	public void onPagePause() {
		if (sharedPlayer != null)
			sharedPlayer.onHostPause();
	}
	
	@Override
	public void onPageResume() {
		if (sharedPlayer != null)
			sharedPlayer.onHostResume();
	}

	@Override
	public boolean onPageBackPressed() {
		return (sharedPlayer != null && sharedPlayer.onBackPressed());
	}

	private boolean ensurePlayer() {
		// A player tagged for another item is dropped, so a click on this card never drives
		// another card's video.
		if (sharedPlayer != null && !sharedPlayer.matchesUniqueId(getTemplate().uniqueId)) {
			sharedPlayer.destroy();
			sharedPlayer = null;
		}

		if (sharedPlayer != null) {
			// An existing player for this item is only moved back over the container.
			sharedPlayer.updatePosition();
		} else {
			sharedPlayer = ScreenVideoPlayer.createForView(getContext(), videoContainer, bounds);
			if (sharedPlayer != null) {
				sharedPlayer.setPlayerPlace("list");
				boolean isAutoR=SdkConfig.isAutoOrientationEnabled();
				sharedPlayer.setAutoOrientationEnable(isAutoR);
				sharedPlayer.setShowTitleEnable(true);
				sharedPlayer.setSupportChangeFeture(true);
				// This tag is what matchesUniqueId checks in initData, onClick and above.
				sharedPlayer.setUniqueId(getTemplate().uniqueId);
				sharedPlayer.setOnShareClick(this);
				
				// Registers this view for page pause, resume, back and visibility events under the
				// player's class name, and with ChannelPrefetcher under the item's uniqueId.
				ChannelPageLoader.register(newsItem.scene, newsItem.subscene, ScreenVideoPlayer.class.getSimpleName(), this);
				ChannelPrefetcher.register(newsItem.scene, newsItem.subscene, newsItem.uniqueId, this);
			} else {
				// Returns false when createForView yields no player.
				return false;
			}
		}

		return true;
	}

	@Override
	public void onResult(int resultCode, String message) {
		// Any result reported to this view stops the shared player.
		if (sharedPlayer != null) {
			sharedPlayer.destroy();
		}
	}
}
