/*
 * Bottom bar of a page showing the comment count, a like toggle, a share button and an input hint.
 * Views are looked up in onFinishInflate, so the bar must come from a layout holding the cbar_
 * ids, and bind, setStyle and the setters need that to have run. The like state is stored in
 * CommentStore per videoId; toggling it also opens or closes a page through the SDK's
 * WebPageOpener using parameters built from the bound CommentKey. The count lives only as the text
 * of commentNumView and is read back from it.
 */
package com.qihoo360.videosdk.comment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news2.WebPageOpener;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.util.CommentParams;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.video.net.UiUtil;

public class InfoPageCommentBar extends FrameLayout implements View.OnClickListener {
    // UI properties
    private TextView commentNumView;
    private ImageView commentIcon;
    private ImageView shareButton;
    private TextView inputHintText; // 输入框提示区域

    private boolean blackStyle;

    private View hintContainer;
    private ImageView likeButton;

    private String videoId;
    private String contentId;
    private CommentKey commentTarget;

    private CommentDoneListener commentDoneListener;

    private AsyncTask saveTask, loadTask;
    private int deviceFlag;

    public InfoPageCommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoPageCommentBar(Context context) {
        super(context);
    }

    private void initViews() {
        hintContainer = findViewById(R.id.cbar_hintcontainer);
        commentNumView = (TextView) findViewById(R.id.cbar_commentnumV);
        commentIcon = (ImageView) findViewById(R.id.cbar_commenticon);
        likeButton = (ImageView) findViewById(R.id.cbar_likebtn);
        likeButton.setOnClickListener(this);

        shareButton = (ImageView) findViewById(R.id.cbar_sharebtn);

        deviceFlag = DisplayUtils2.getDeviceFlag(getContext());

        inputHintText = (TextView) findViewById(R.id.cbar_inputhinttext);
        inputHintText.setHintTextColor(getResources().getColor(R.color.news_comment_inputhint));
        inputHintText.setOnClickListener(this);
        // Clicks on the count container reach onClick, which has no branch for this id, so they do
        // nothing there.
        findViewById(R.id.cbar_cnumcontainer).setOnClickListener(this);

        if (!SdkConfig.isLikeEnabled())
            likeButton.setVisibility(GONE);
        else
            likeButton.setVisibility(VISIBLE);

        // Share is hidden only when both share modes are off; either one keeps the button.
        if (!SdkConfig.isShareEnabled() && !SdkConfig.isSystemShareEnabled()) // 当不开启分享时，不显示分享按钮
            shareButton.setVisibility(GONE);
    }

    /**
     * Only ever raises the shown count: stored 5 over shown 3 shows 5; stored 2 over shown 3
     * leaves 3.
     */
    public void refreshCommentNum() {
        if (!TextUtils.isEmpty(videoId)) {
            int num = CommentStore.getCommentNum(videoId);
            if (num > getCommentNum()) {
                setCommentNum(num);
            }
        }
    }

    // 绑定数据
    public void bind(String videoId, String contentId, CommentKey key) {
        this.videoId = videoId;
        this.contentId = contentId;

        // Any stored like state above 0 shows the button as selected.
        boolean selected = CommentStore.getLikeState(this.videoId) > 0;
        likeButton.setSelected(selected);

        this.commentTarget = key;
    }

    /**
     * 点击“输入框”的回调方法
     */
    public void onInputClick() {
    }

    /**
     * 点击“赞”的回调方法
     */
    public void onLikeClick() {
        // The button and stored state change before the opener call, so they keep the new value
        // even if the opener throws; the exception is swallowed.
        try {
            WebPageOpener wpOpenner = SdkConfig.getWebPageOpener();
            if (likeButton.isSelected()) {
                likeButton.setSelected(false);
                CommentStore.setLikeState(videoId, 0);

                // The opener is called only when both it and a bound CommentKey exist.
                if (wpOpenner != null && commentTarget != null) {
                    wpOpenner.closePage(CommentParams.build(commentTarget));
                }
            } else {
                likeButton.setSelected(true);
                CommentStore.setLikeState(videoId, 1);

                if (wpOpenner != null && commentTarget != null) {
                    wpOpenner.openPage(CommentParams.build(commentTarget));
                }
            }
        } catch (Exception e) {
        }
    }

    // 获取现有评论总数
    public int getCommentNum() {
        // Hidden count has empty text, which fails to parse and yields 0.
        try {
            return Integer.valueOf(commentNumView.getText().toString());
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.cbar_likebtn) {
                onLikeClick();
            } else if (v.getId() == R.id.cbar_inputhinttext) {
                onInputClick();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 取消未完成的任务
        UiUtil.cancelTasks(true, loadTask, saveTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor no views are looked up or configured.
        if (!isInEditMode())
            initViews();
        super.onFinishInflate();
    }

    /**
     * A null listener is ignored and the previous one kept; setOnShareClick works the same way.
     */
    public void setCommentBtnClickL(OnClickListener l) {
        if (l != null) {
            commentIcon.setOnClickListener(l);
        }
    }

    public void setCommentDoneListener(CommentDoneListener commentDoneListener) {
        this.commentDoneListener = commentDoneListener;
    }

    public void setCommentNum(int num) {
        // Zero or negative clears the text and hides the view, so getCommentNum then returns 0.
        if (num > 0) {
            commentNumView.setVisibility(VISIBLE);
            commentNumView.setText("" + num);
        } else {
            commentNumView.setText("");
            commentNumView.setVisibility(GONE);
        }
    }

    /**
     * Replaces the bar's own listener, so onInputClick is no longer reached; null clears it.
     */
    public void setInputOnclick(OnClickListener l) {
        this.inputHintText.setOnClickListener(l);
    }

    public void setOnShareClick(OnClickListener l) {
        if (l != null) {
            shareButton.setOnClickListener(l);
        }
    }

    public void setStyle(boolean blackStyle) {
        this.blackStyle = blackStyle;
        // The dark style uses white icons and hides the divider; the light style restores both.
        if (blackStyle) {
            hintContainer.setBackgroundColor(getResources().getColor(R.color.commentbar_bg_black));
            inputHintText.setBackgroundResource(R.drawable.videosdk_hint_bg_black);

            commentIcon.setImageResource(R.drawable.videosdk_icon_comment_w);
            likeButton.setImageResource(R.drawable.videosdk_collection_w_selector);
            shareButton.setImageResource(R.drawable.videosdk_icon_share_w);
            this.findViewById(R.id.cbar_divider).setVisibility(GONE);
        } else {
            hintContainer.setBackgroundColor(getResources().getColor(R.color.commentbar_bg_gray));
            inputHintText.setBackgroundResource(R.drawable.videosdk_hint_whitebg);

            commentIcon.setImageResource(R.drawable.videosdk_icon_reply);
            likeButton.setImageResource(R.drawable.videosdk_collection_b_selector);
            shareButton.setImageResource(R.drawable.videosdk_icon_share);
            this.findViewById(R.id.cbar_divider).setVisibility(VISIBLE);
        }
    }

}
