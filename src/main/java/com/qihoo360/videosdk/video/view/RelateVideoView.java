/*
 * List item view for one related video. Its child views are looked up once inflation finishes, and
 * setRelateVideoData then fills the title, source, duration, play count and thumbnail from a
 * FeedVideo. Create it through inflateItem so that onFinishInflate runs before any data is bound.
 * A directly constructed instance has no children, so its view fields stay null. Binding the same
 * object again does nothing, so re-binding an unchanged row is cheap.
 */
package com.qihoo360.videosdk.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.image.loader.ImageOptionsProvider;
import com.qihoo360.videosdk.feed.model.FeedVideo;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.util.NumberFormatter;

/**
 * 视频播放页-相关视频创建的选项载体
 */
public class RelateVideoView extends LinearLayout {

    private ImageView thumbnailView;// 视频缩略图
    private TextView playTimeView;// 视频播放时间
    private TextView playCountView;// 播放次数
    private TextView titleView;// 标题
    private TextView fromView;// 来源
    /**
     * Last bound item. It is compared by reference, so only a different object triggers a rebind.
     */
    private FeedVideo relatedVideo;

    public RelateVideoView(Context context) {
        super(context);
    }

    public RelateVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout root is cast to this class, so the layout's root element must be RelateVideoView.
     * With no parent, the caller supplies layout params when it adds the view.
     */
    public static RelateVideoView inflateItem(Context context) {
        return (RelateVideoView) View.inflate(context, R.layout.videosdk_view_videorelate_item, null);
    }

    private void bindViews() {
        thumbnailView = (ImageView) findViewById(R.id.relate_image);

        titleView = (TextView) findViewById(R.id.relate_title);
        fromView = (TextView) findViewById(R.id.relate_from);

        playTimeView = (TextView) findViewById(R.id.relate_playtime);
        playCountView = (TextView) findViewById(R.id.relate_playcount);
    }

    /**
     * Child lookups are skipped in the layout editor preview. At run time they must happen here,
     * after the children exist and before any data is bound.
     */
    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            bindViews();
        }
        super.onFinishInflate();
    }

    public void setRelateVideoData(FeedVideo data) {
        // The argument must be non-null, since its fields are read at once. A different object
        // with identical fields still rebinds.
        if (relatedVideo != data) {
            relatedVideo = data;
            titleView.setText(relatedVideo.title);
            fromView.setText(relatedVideo.src);

            // Without extra data, duration and play count become INVISIBLE rather than GONE, so
            // the row keeps its height.
            if (data.exData != null) {
                playTimeView.setText(data.exData.totalTime);
                playCountView.setText(NumberFormatter.formatCount(getContext(), data.exData.playCount)
                        + "次播放");
                playTimeView.setVisibility(View.VISIBLE);
                playCountView.setVisibility(View.VISIBLE);
            } else {
                playTimeView.setVisibility(View.INVISIBLE);
                playCountView.setVisibility(View.INVISIBLE);
            }

            // In a fullscreen scene no image is requested, and the thumbnail only gets a fixed
            // background color.
            if (!ViewStateManager.isFullscreen(relatedVideo.scene,
                    relatedVideo.subscene)) {
                ImageLoader.getInstance().displayImage(relatedVideo.imageUrl, thumbnailView);
                ImageLoader.getInstance().displayImage(relatedVideo.imageUrl, thumbnailView,
                        ImageOptionsProvider.getDisplayOptions(getContext()));
            } else {
                thumbnailView.setBackgroundColor(Color.parseColor("#dddddd"));
            }
        }
    }
}
