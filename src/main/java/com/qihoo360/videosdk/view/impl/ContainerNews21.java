/*
 * Shows one video news item as a feed cell: title, cover, duration, play count, source and comment
 * count. Taps either play the video inline or open a detail page. Inline play uses one player held
 * in the static field ContainerNews9.sharedPlayer, so every cell that reaches that field shares
 * one player. initTemplate must run first to inflate and wire the views, and initData then binds a
 * NewsTemplate, destroying the shared player when it still belongs to the item this cell showed
 * before. Page lifecycle callbacks pass pause, resume, destroy and back presses on to that shared
 * player.
 */
package com.qihoo360.videosdk.view.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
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
import com.qihoo360.videosdk.share.ReportSender;
import com.qihoo360.videosdk.share.ShareHelper;
import com.qihoo360.videosdk.share.ShareInfo;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.util.DeviceUtil;
import com.qihoo360.videosdk.page.sync.PageFocusListener;
import com.qihoo360.videosdk.page.sync.ChannelPageLoader;
import com.qihoo360.videosdk.page.sync.ChannelPrefetcher;
import com.qihoo360.videosdk.video.model.VideoCache;
import com.qihoo360.videosdk.video.net.UiUtil;
import com.qihoo360.videosdk.video.widget.ScreenVideoPlayer;
import com.qihoo360.videosdk.video.widget.VideoInfo;
import com.qihoo360.videosdk.view.BaseTemplateView;
import com.qihoo360.videosdk.view.launch.PageLauncher;
import com.qihoo360.videosdk.view.newsitem.NewsItemBinder;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * One onClick handles the container, the play button, the display row and the share row, and also
 * the player's reshare button once this view is set as its share listener.
 */
public class ContainerNews21 extends BaseTemplateView implements View.OnClickListener, PageFocusListener {
    private static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * Filled from VideoCache by uniqueId on each inline play tap; when it is null or has no
     * videoUri, the URL is loaded asynchronously instead.
     */
    com.qihoo360.videosdk.video.model.VideoDetail templateInfo;

    private TextView titleText;

    private ImageView coverImage;
    protected ImageView playButton;
    protected TextView replayText;

    protected TextView screenSwitchText;
    protected SeekBar progressBar;

    private Rect playerRect;

    private RelativeLayout videoContainer;
    private LinearLayout displayLayout;
    private ImageView fromIcon;
    private TextView sourceText;
    private TextView commentNumText;

    protected TextView durationText;
    protected TextView timesWatchedText;

    protected ImageView commentButton;

    protected LinearLayout shareLayout;
    protected ImageView shareImage;

    /**
     * Holds at most one pending load, because loadVideoUrl cancels the previous task before
     * starting a new one.
     */
    private AsyncTask loadTask;
    /**
     * Minimum gap between accepted clicks; a single timestamp is shared by every view this cell
     * handles.
     */
    private long clickIntervalMs = 500;
    private long lastClickTime;

    /**
     * These four flags come from the item's display JSON, where only the string "1" turns a flag
     * on; an item without display JSON turns all four on.
     */
    private boolean showFromIcon;
    private boolean showFrom;
    private boolean showTime;
    private boolean showComment;
    /**
     * Returned by NewsItemBinder.bindItem and passed back on the next bind so the binder can reuse
     * it.
     */
    private View recHolder;

    public ContainerNews21(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerNews21(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContainerNews21(Context context, BaseTemplate feedInfo) {
        super(context, feedInfo);
    }

    /**
     * The bound item, null until initData accepts a NewsTemplate; applyVisibility, reportShare,
     * onClick and reportRecommend read it without a null check, so they must run after initData.
     */
    NewsTemplate videoData;

    @Override
    public void initTemplate(BaseTemplate feedInfo) {
        // Attaches the layout to this view; every findViewById below depends on it.
        inflate(getContext(), R.layout.videosdk_container_news_21, this);
        titleText = (TextView) findViewById(R.id.news_title_21);
        // Makes the title background partly transparent, at 210 out of 255.
        titleText.getBackground().setAlpha(210);
        coverImage = (ImageView) findViewById(R.id.news_image_21A);
        durationText = (TextView) findViewById(R.id.news_video_duration_21);
        playButton = (ImageView) findViewById(R.id.news_video_playbtn_21);
        replayText = (TextView) findViewById(R.id.news_video_replay_21);
        screenSwitchText = (TextView) findViewById(R.id.news_video_screenswitch_21);
        progressBar = (SeekBar) findViewById(R.id.news_video_progressbar_21);
        displayLayout = (LinearLayout) findViewById(R.id.news_display_21);
        fromIcon = (ImageView) findViewById(R.id.news_fromicon_21);
        sourceText = (TextView) findViewById(R.id.news_source_21);
        timesWatchedText = (TextView) findViewById(R.id.news_times_watched_21);
        commentNumText = (TextView) findViewById(R.id.news_commentNum_21);
        commentButton = (ImageView) findViewById(R.id.news_commentBtn_21);

        shareImage = (ImageView) findViewById(R.id.newssdk_shareImageBtn_21);
        shareLayout = (LinearLayout) findViewById(R.id.newssdk_share_21);

        videoContainer = (RelativeLayout) findViewById(R.id.news_videocontainer_21);
        videoContainer.setOnClickListener(this);
        playButton.setOnClickListener(this);
        displayLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        // Reused as the bounds argument each time the shared player is created over
        // videoContainer.
        playerRect = new Rect();
    }

    /**
     * res is a style resource id (callers pass cellHeight); if the attributes cannot be obtained,
     * the icons and color stay as they were.
     */
    private void applyTheme(int res) {
        TypedArray attrs = null;
        try {
            attrs = getContext().obtainStyledAttributes(res, R.styleable.NewsSDKTheme);
        } catch (Exception e) {
            //ignore
        }
        if (attrs != null) {
            Drawable local_icon_comment_white_drawable = attrs
                    .getDrawable(R.styleable.NewsSDKTheme_newssdk_icon_comment_white);
            Drawable local_icon_videoshare_white_drawable = attrs
                    .getDrawable(R.styleable.NewsSDKTheme_newssdk_icon_videoshare_white);
            // Falls back to 0xFF979797 when the theme does not define the secondary font color.
            int color = attrs.getColor(R.styleable.NewsSDKTheme_newssdk_common_font_color_second_level, 0xFF979797);

            // Recycled only after all three values are read; the views are set afterwards from
            // those local copies.
            attrs.recycle();

            commentButton.setImageDrawable(local_icon_comment_white_drawable);
            shareImage.setImageDrawable(local_icon_videoshare_white_drawable);
            commentNumText.setTextColor(color);
        }
    }

    @Override
    public void relayout() {
        NewsItemBinder.applySecondaryTextColor(getContext(), sourceText, cellHeight);
        NewsItemBinder.applySecondaryTextColor(getContext(), commentNumText, cellHeight);
        NewsItemBinder.applySecondaryTextColor(getContext(), timesWatchedText, cellHeight);
        applyTheme(cellHeight);
    }

    @Override
    public void onPageRefresh() {
    }

    @Override
    public void applyVisibility(boolean visible) {
        // Reloads the cover whatever the visible flag is.
        NewsItemBinder.loadImage(videoData, getContext(), coverImage);
    }

    private void reportShare(View v, String place) {
        String amend = videoData.url.contains("?") ? "&" : "?";
        amend = amend + "sign=" + SdkConfig.getSign() + "&sid=" + SdkConfig.getSid()
                + "&wid=" + DeviceUtil.getDeviceId(getContext()) + "&version=" + SdkConfig.getVersion()
                + "&video_sdk_version=" + SdkConfig.getVideoSdkVersion()
                + "&market=" + SdkConfig.getMarket();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.shareUrl = videoData.url + amend;
        shareInfo.title = videoData.title;
        shareInfo.type = "v_sj";
        shareInfo.firstImageUrl = ShareHelper.stripTitleSuffix(videoData.icon);
        shareInfo.url = shareInfo.shareUrl;
        // The one-argument URLEncoder.encode uses the platform default charset; the report URL
        // carries the encoded video URL, device id and network type.
        shareInfo.claimUrl = SdkConfig.server("http://v.videoportal.example") + "/report/detail?url=" + URLEncoder.encode(videoData.videoUrl) + "&sign=" + SdkConfig.getSign() + "&uid=" + DeviceUtil.getDeviceId(getContext()) + "&device=0&net=" + NetworkUtils2.getNetworkType(getContext()) + "&version=" + SdkConfig.getVersion();
        shareInfo.source = ReportExtra.fromRequest(videoData);
        // If encoding fails or the source object is null, videoUrl stays unset and the share
        // dialog still opens.
        try {
            shareInfo.source.videoUrl = URLEncoder.encode(videoData.videoUrl);
        } catch (Throwable t) {
        }
        // The place is "list_more_video" from the share row and "list_finishplayer_video" from the
        // player's reshare button.
        shareInfo.remark = place;

        ReportSender.create(getContext(), v, true).show(shareInfo);
    }

    @Override
    public void onClick(View v) {
        // Debounce runs before the id check, so a fast second tap on any handled view is dropped.
        if (isQuickClick()) {
            return;
        }

        if (v.getId() == R.id.news_video_playbtn_21 || v.getId() == R.id.news_videocontainer_21) {
            try {

                BaseTemplate detail = getTemplate();

                // Inline play needs all four: the item not forced to the detail page, inline play
                // enabled, the "video" channel, and hasWindow true for the container.
                if (!videoData.forceJumpVideoDetail && SdkConfig.isInlinePlayEnabled() && "video".equals(detail.channel)
                        && ScreenVideoPlayer.hasWindow(videoContainer)) {

                    // When no player can be created nothing plays, but the recommend report below
                    // still runs.
                    if (prepareVideoPlayer()) {
                        templateInfo = VideoCache.getInstance().getVideo(detail.uniqueId);

                        if (templateInfo == null || templateInfo.videoUri == null) {
                            String url = ((NewsTemplate) detail).videoUrl;
                            // The player is not started here; playback depends on what the load
                            // task does with the fetched URI.
                            loadVideoUrl(url);
                        } else {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.uri = templateInfo.videoUri;
                            // Duration is taken as seconds and converted to milliseconds before
                            // formatting, e.g. 95 becomes 95000; the formatted time fills the
                            // title field and the item title goes in the subtitle.
                            videoInfo.title = TimeUtils2.formatDuration(templateInfo.duration * 1000);
                            videoInfo.posterPath = videoData.url;
                            videoInfo.type = templateInfo.extraFlag;
                            videoInfo.subtitle = templateInfo.title;
                            videoInfo.sourceType = videoData;

                            ContainerNews9.sharedPlayer.setVideoPlayData(videoInfo);
                            ContainerNews9.sharedPlayer.setTempleteInfoData(templateInfo);

                            // A tap on the container only toggles controls; a tap on the play
                            // button toggles controls while playing and otherwise starts or pauses
                            // playback.
                            if (v.getId() == R.id.news_videocontainer_21) {
                                ContainerNews9.sharedPlayer.toggleControls();
                            } else if (ContainerNews9.sharedPlayer.isPlaying()) {
                                ContainerNews9.sharedPlayer.toggleControls();
                            } else {
                                ContainerNews9.sharedPlayer.togglePlay();
                            }
                        }
                    }
                    reportRecommend();
                } else {
                    // Before the detail page opens, an inline player on this item is destroyed and
                    // its position handed over, or 0 if playback had completed, so the page can
                    // resume there.
                    int position = 0;
                    if (ContainerNews9.sharedPlayer != null && ContainerNews9.sharedPlayer.matchesUniqueId(getTemplate().uniqueId)) {
                        if (!ContainerNews9.sharedPlayer.isCompleted()) {
                            position = ContainerNews9.sharedPlayer.getCurrentPosition();
                        }
                        ContainerNews9.sharedPlayer.destroy();
                    }
                    PageLauncher.openNewsVideoPage(getContext(), videoData, position);
                    reportRecommend();
                }
            } catch (Exception e) {
                // Any failure in either play path is printed and swallowed, so the tap has no
                // further effect.
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.news_title_21 || v.getId() == R.id.news_display_21 || v.getId() == R.id.news_commentBtn_21) {
            // Unlike the play path, the position is taken even after playback completed, and the
            // click report is sent on every tap rather than once.
            int position = 0;
            if (ContainerNews9.sharedPlayer != null && ContainerNews9.sharedPlayer.matchesUniqueId(getTemplate().uniqueId)) {
                position = ContainerNews9.sharedPlayer.getCurrentPosition();
                ContainerNews9.sharedPlayer.destroy();
            }
            PageLauncher.openNewsVideoPage(getContext(), videoData, position);
            ClickReporter.reportClickTriple(getContext(), videoData, "", SdkConfig.server("http://openapi.newsfeed.example") + "/srv/c",
                    "&where=v_list");
        } else if (v.getId() == R.id.newssdk_share_21) {
            reportShare(v, "list_more_video");
        } else if (v.getId() == R.id.vp_reshare) {
            reportShare(v, "list_finishplayer_video");
        }
    }

    /**
     * Returns true when the last accepted click was under clickIntervalMs ago. With taps at 1000,
     * 1300 and 1600 ms, the 1300 tap is rejected and does not move lastClickTime, so the 1600 tap
     * (600 ms after 1000) is accepted.
     */
    private boolean isQuickClick() {

        long interval = SystemClock.uptimeMillis();

        if (Math.abs(interval - lastClickTime) < clickIntervalMs) {
            return true;
        } else {
            lastClickTime = interval;
            return false;
        }
    }

    private void loadVideoUrl(String url) {
        UiUtil.cancelTasks(true, loadTask);
        loadTask = new CachingVideoLoadTask(this, url);
        // The URL reaches the task through its constructor; the empty string passed to execute
        // carries nothing.
        loadTask.execute(new String[]{""});
    }

    /**
     * Ignores null, non-NewsTemplate data and a repeat of the same instance, so rebinding one
     * object does no work.
     */
    @Override
    public void initData(BaseTemplate data) {
        if (data != null && data instanceof NewsTemplate && videoData != data) {
            if (videoData != null) {
                // When a different item replaces this cell's item, the shared player is destroyed
                // if it has no id or still plays the old item, so a reused cell does not keep the
                // old video running; a player on some other item is left alone.
                if (!TextUtils.equals(videoData.uniqueId, data.uniqueId)
                        && ContainerNews9.sharedPlayer != null) {
                    if (TextUtils.isEmpty(ContainerNews9.sharedPlayer.getUniqueId()) || ContainerNews9.sharedPlayer.matchesUniqueId(videoData.uniqueId)) {
                        ContainerNews9.sharedPlayer.destroy();
                    }
                }
            }

            setVisibility(VISIBLE);
            videoData = (NewsTemplate) data;
            if (videoData.display != null) {
                // optString returns "" for a missing key, so a missing flag counts as off.
                String fromiconFlag = videoData.display.optString("fromicon");
                if (!TextUtils.isEmpty(fromiconFlag) && fromiconFlag.equals("1")) {
                    showFromIcon = true;
                } else {
                    showFromIcon = false;
                }

                String fromFlag = videoData.display.optString("from");
                if (!TextUtils.isEmpty(fromFlag) && fromFlag.equals("1")) {
                    showFrom = true;
                } else {
                    showFrom = false;
                }

                String timeFlag = videoData.display.optString("time");
                if (!TextUtils.isEmpty(timeFlag) && timeFlag.equals("1")) {
                    showTime = true;
                } else {
                    showTime = false;
                }

                String cmtFlag = videoData.display.optString("cmt");
                if (!TextUtils.isEmpty(cmtFlag) && cmtFlag.equals("1")) {
                    showComment = true;
                } else {
                    showComment = false;
                }
            } else {
                showFromIcon = true;
                showFrom = true;
                showTime = true;
                showComment = true;
            }

            NewsItemBinder.loadImage(videoData, getContext(), coverImage);
            applyTheme(cellHeight);
            recHolder = NewsItemBinder.bindItem(videoData, getContext(), displayLayout, fromIcon,
                    sourceText, null, commentNumText, showFromIcon, showFrom, showTime, showComment, recHolder,
                    cellHeight);

            if (titleText != null && !TextUtils.isEmpty(videoData.title)) {
                titleText.setText(videoData.title);
            }

            if (durationText != null) {
                // Hidden first so a reused cell does not show the previous item's duration when
                // the new one has none or its extra data fails to parse.
                durationText.setVisibility(View.GONE);
                if (videoData == null || TextUtils.isEmpty(videoData.decodeExData())) {
                    durationText.setVisibility(View.GONE);
                } else {
                    try {
                        // The decoded extra data must be a JSON object; parse errors are swallowed
                        // and the field stays hidden.
                        JSONObject json = new JSONObject(videoData.decodeExData());
                        if (json != null) {
                            String totalTimeStr = json.optString("totalTimeStr");
                            if (!TextUtils.isEmpty(totalTimeStr)) {
                                durationText.setText(totalTimeStr);
                                durationText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            if (timesWatchedText != null) {
                // Reset to hidden for the same reuse reason as the duration field.
                timesWatchedText.setVisibility(View.GONE);
                if (videoData == null || TextUtils.isEmpty(videoData.decodeExData())) {
                    timesWatchedText.setVisibility(View.GONE);
                } else {
                    try {
                        JSONObject json = new JSONObject(videoData.decodeExData());
                        if (json != null) {
                            String playCnt = json.optString("playCnt");
                            if (!TextUtils.isEmpty(playCnt)) {
                                // counts of five or more digits are shown in units of ten thousand with one decimal
                                if (playCnt.length() > 4) {
                                    if (playCnt.charAt(playCnt.length() - 4) != '0') {
                                        playCnt = playCnt.substring(0, playCnt.length() - 4) + "." + playCnt.charAt(playCnt.length() - 4);
                                    } else {
                                        playCnt = playCnt.substring(0, playCnt.length() - 4);
                                    }
                                    playCnt = playCnt + (getContext().getString(R.string.news_wan));
                                }

                                timesWatchedText.setText(getContext().getString(R.string.video_timeswatched, playCnt));
                                timesWatchedText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            // Color is applied again after the text and visibility above have changed.
            NewsItemBinder.applySecondaryTextColor(getContext(), timesWatchedText, cellHeight);
        }
    }

    @Override
    public BaseTemplate getTemplate() {
        return videoData;
    }

    /**
     * Returns false only when no player can be created; it ensures the shared player belongs to
     * this item before the caller fills in the video data.
     */
    private boolean prepareVideoPlayer() {

        // A player left on another item is destroyed and cleared so a new one can be built over
        // this cell.
        if (ContainerNews9.sharedPlayer != null && !ContainerNews9.sharedPlayer.matchesUniqueId(getTemplate().uniqueId)) {
            ContainerNews9.sharedPlayer.destroy();
            ContainerNews9.sharedPlayer = null;
        }
        if (ContainerNews9.sharedPlayer != null) {
            // A player already on this item is kept and only moved to the container's current
            // position.
            ContainerNews9.sharedPlayer.updatePosition();
        } else {
            ContainerNews9.sharedPlayer = ScreenVideoPlayer.createForView(getContext(), videoContainer, playerRect);

            if (ContainerNews9.sharedPlayer == null) {
                return false;
            }

            ContainerNews9.sharedPlayer.setPlayerPlace("v_list");
            boolean autoOrientation = SdkConfig.isAutoOrientationEnabled();
            ContainerNews9.sharedPlayer.setAutoOrientationEnable(autoOrientation);
            ContainerNews9.sharedPlayer.setShowTitleEnable(true);
            ContainerNews9.sharedPlayer.setSupportChangeFeture(true);
            // Tagging the player with this uniqueId is what matchesUniqueId checks elsewhere to
            // decide whether this cell owns it.
            ContainerNews9.sharedPlayer.setUniqueId(getTemplate().uniqueId);
            ContainerNews9.sharedPlayer.setOnShareClick(this);

            // Registered only when a new player is created, with this view as the listener for the
            // item's scene and subscene.
            ChannelPageLoader.register(videoData.scene, videoData.subscene, ScreenVideoPlayer.class.getSimpleName(), this);
            ChannelPrefetcher.register(videoData.scene, videoData.subscene, videoData.uniqueId, this);
        }
        return true;
    }

    /**
     * Any result destroys the shared player, whatever the error code.
     */
    @Override
    public void onResult(int errorCode, String description) {
        if (ContainerNews9.sharedPlayer != null) {
            ContainerNews9.sharedPlayer.destroy();
        }
    }

    @Override
    public void onPagePause() {
        if (ContainerNews9.sharedPlayer != null) {
            ContainerNews9.sharedPlayer.onHostPause();
        }
    }

    @Override
    public void onPageResume() {
        if (ContainerNews9.sharedPlayer != null) {
            ContainerNews9.sharedPlayer.onHostResume();
        }
    }

    @Override
    public void onPageDestroy() {
        if (ContainerNews9.sharedPlayer != null) {
            ContainerNews9.sharedPlayer.destroy();
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean visible) {
        if (!visible) {
            if (ContainerNews9.sharedPlayer != null) {
                ContainerNews9.sharedPlayer.destroy();
            }
        }
    }

    /**
     * isCollapsed works as a once-only flag: the first inline or detail tap reports the click and
     * sets it, and later taps skip the report.
     */
    private void reportRecommend() {
        if (DEBUG) Log.d("ContainerNews21", "checkRecReport");

        if (videoData.isCollapsed) {
            return;
        }

        ClickReporter.reportClickTriple(getContext(), videoData, "",
                SdkConfig.server("http://openapi.newsfeed.example") + "/srv/c", "&where=v_list");
        videoData.isCollapsed = true;
    }

    @Override
    public boolean onPageBackPressed() {
        return ContainerNews9.sharedPlayer != null && ContainerNews9.sharedPlayer.onBackPressed();
    }
}
