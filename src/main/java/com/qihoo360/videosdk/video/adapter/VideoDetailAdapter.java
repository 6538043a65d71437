/*
 * Supplies the rows of a video detail list, which mixes related videos, comments, a load-more
 * footer, an empty-comment placeholder and feed template items. getItemViewType maps each item
 * class to a number. Local rows get a number above ContainerFactory.count(), and templates get
 * ContainerFactory's own index. getView branches on that number, reuses the recycled view when one
 * is given, and binds the item to it. Fields copied from the NewsTemplate, plus ids from
 * setCommentIds, feed the comment binding and the one-time show report sent for each related
 * video.
 */
package com.qihoo360.videosdk.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.comment.InfoCommentItemView;
import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.FeedVideo;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.ui.common.EmptyCommentView;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.video.view.RelateVideoView;
import com.qihoo360.videosdk.video.widget.ListDataAdapter;
import com.qihoo360.videosdk.view.BaseTemplateView;
import com.qihoo360.videosdk.view.ContainerFactory;

import java.util.Collection;
import java.util.List;

public class VideoDetailAdapter extends ListDataAdapter {

    private Context context;
    private String commentId, videoId;
    /**
     * Copied from the template's scene fields at construction and passed to ClickReporter in this
     * order.
     */
    private int pageType, pageId, pageSubId, sourceType;
    private String sourceName;
    /**
     * Only stored and returned here; getView does not read it.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectPos) {
        selectedPosition = selectPos;
    }

    /**
     * videoId starts as the template's rawUrl, and commentId stays null until setCommentIds is
     * called.
     */
    public VideoDetailAdapter(Context context, List list, NewsTemplate newsTemplate) {
        super(list);
        this.context = context;
        videoId = newsTemplate.rawUrl;
        pageType = newsTemplate.scene;
        pageId = newsTemplate.subscene;
        pageSubId = newsTemplate.referScene;
        sourceType = newsTemplate.referSubscene;
        sourceName = newsTemplate.styleType;
    }

    /**
     * Replaces the template-derived videoId. Comment rows bound after this call receive the new
     * ids.
     */
    public void setCommentIds(String videoId, String commentId) {
        this.videoId = videoId;
        this.commentId = commentId;
    }

    @Override
    public void addAll(Collection collection) {
        super.addAll(collection);
    }

    /**
     * Turns a local row's view type back into its case number in getView: 1 comment, 2 related
     * video, 3 footer, 4 empty placeholder. For example, a Comment gives count()+1-count() = 1.
     */
    public int getItemTypeIndex(int pos) {
        return (getItemViewType(pos) - ContainerFactory.count());
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters because the placeholder text is itself a String. It is matched first, and
        // any other String becomes the load-more footer.
        Object o = getItem(position);
        if (o instanceof FeedVideo) {
            return ContainerFactory.count() + 2;
        } else if (o instanceof Comment) {
            return ContainerFactory.count() + 1;
        } else if ("\u6682\u65e0\u8bc4\u8bba".equals(o)) {
            // 无评论
            return ContainerFactory.count() + 4;
        } else if (o instanceof String && !"\u6682\u65e0\u8bc4\u8bba".equals(o)) {
            // 加载更多
            return ContainerFactory.count() + 3;
        } else if (o instanceof BaseTemplate) {
            // Template items take their type from ContainerFactory, which also creates and binds
            // their views in getView.
            return ContainerFactory.getIndex((BaseTemplate) o);
        } else {
            // Items of any other kind fall back to the base adapter's type.
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Types run up to count()+4, the empty-comment row, so count()+5 types are declared.
        return ContainerFactory.count() + 5;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int infoType = getItemViewType(position);

        // Only types above count() are local rows. Every other item is cast to BaseTemplate and
        // handled through ContainerFactory.
        if (infoType > ContainerFactory.count()) {
            int type = infoType - ContainerFactory.count();

            switch (type) {
                case 1:// 评论
                    InfoCommentItemView commentItem;
                    // The list passes back only a recycled view of the same type, so the casts in
                    // each case match the view created for that case.
                    if (view == null) {
                        commentItem = InfoCommentItemView.inflateItem(context);
                        view = (View) commentItem;
                    } else {
                        commentItem = (InfoCommentItemView) view;
                    }
                    Comment comment = (Comment) getItem(position);
                    commentItem.bindData(videoId, commentId, comment);
                    // Runs on every bind, including recycled rows.
                    commentItem.hideZanAnimation();
                    break;
                case 2:// 相关推荐
                    RelateVideoView relatedItem;
                    if (view == null) {
                        relatedItem = RelateVideoView.inflateItem(context);
                        view = (View) relatedItem;
                    } else {
                        relatedItem = (RelateVideoView) view;
                    }

                    // The data is set before the null check, so the check guards only the report.
                    relatedItem.setRelateVideoData((FeedVideo) getItem(position));
                    if (getItem(position) != null) {
                        // The parsed flag lives on the item, so each related video is reported
                        // once even when its row is rebound after scrolling.
                        if (!((FeedVideo) getItem(position)).parsed) {
                            ClickReporter.reportShowDetailed(context, pageType, pageId, pageSubId, sourceType, this.sourceName, "relate", "v_detail",
                                    ((FeedVideo) getItem(position)).url, null);
                            ((FeedVideo) getItem(position)).parsed = true;
                        }
                    }
                    break;
                case 3:
                    // The footer has no data to bind, so it is inflated once and reused as it is.
                    if (view == null) {
                        view = View.inflate(context, R.layout.videosdk_view_relate_morefooter, null);
                    }

                    break;

                case 4:

                    // A row created without a parent needs AbsListView params, and the vertical
                    // padding of 20 dp spaces out the placeholder.
                    if (view == null) {
                        EmptyCommentView emptyComment = new EmptyCommentView(context);
                        view = emptyComment;
                        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                        view.setPadding(0, DisplayUtils2.dip2px(context, 20.0F), 0, DisplayUtils2.dip2px(context, 20.0F));
                    }

                    break;
                default:
                    break;

            }
        } else {
            // A new template row comes from ContainerFactory. A recycled one is rebound with
            // initData.
            if (view == null) {
                view = ContainerFactory.createView(context,
                        (BaseTemplate) getItem(position));
            } else {
                ((BaseTemplateView) view)
                        .initData((BaseTemplate) getItem(position));
            }
        }
        return view;
    }

}
