package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.imageloader.ImageHelper;
import com.bralefen.sdk.user.login.LoginHelper;
import com.makeramen.roundedimageview4hj.RoundedImageView;

/**
 * Host header with avatar, name, time and a follow button whose display cycles on a timer.
 */
public class HostFocusView extends RelativeLayout implements View.OnClickListener {

    private RoundedImageView avatarView;
    private LinearLayout followLayout;
    private TextView captionView;
    private TextView timeView;
    private OnHostFocusClickListener clickListener;
    private Context context;

    public HostFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HostFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HostFocusView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        inflate(context, R.layout.hj_ui_live_interact_comment_host_focus, this);
        if (isInEditMode()) {
            return;
        }
        setBackgroundResource(R.drawable.hj_ui_host_bg);
        timeView = (TextView) findViewById(R.id.text_host_time);
        timeView.setOnClickListener(this);
        captionView = (TextView) findViewById(R.id.text_host_icon);
        captionView.setOnClickListener(this);
        avatarView = (RoundedImageView) findViewById(R.id.img_icon);
        avatarView.setOnClickListener(this);
        followLayout = (LinearLayout) findViewById(R.id.text_host_follow);
        followLayout.setOnClickListener(this);
    }

    /**
     * 设置数据，更新主UI
     */
    public void setData(FocusInfo info) {
        focusInfo = info;
        bindInfo(info);
    }

    public void setCaptionBg(int resid) {
        if (captionView != null) {
            captionView.setBackgroundResource(resid);
        }
    }

    public void setCaptionTitle(String captionText) {
        if (captionView != null) {
            captionView.setText(captionText);
        }
    }

    public void setTime(String time) {
        if (timeView != null) {
            timeView.setText(time);
        }
    }

    public void setTimeColor(int color) {
        if (timeView != null) {
            timeView.setTextColor(color);
        }
    }

    private void bindInfo(FocusInfo info) {
        if (info == null || info.author == null) {
            return;
        }
        setCaptionTitle(info.author.getVerifiedName());
        ImageHelper.displayImage(info.author.avatar, avatarView);
        avatarView.a(info.author.getVerifiedType(), info.author.getTuHaoMedal(), true);
    }

    public void clear() {
        setCaptionTitle("");
        avatarView.setImageResource(R.drawable.hj_ui_head_default);
        avatarView.a(0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Avatar, name and time all trigger the head-click callback.
        if (id == R.id.text_host_icon || id == R.id.img_icon || id == R.id.text_host_time) {
            if (clickListener != null) {
                clickListener.onHostHeadClick();
            }
        } else if (id == R.id.text_host_follow) {// 房主关注
            // Following requires login first.
            LoginHelper.checkLogin(context, new FocusClickListener(this));
        }
    }

    public void setOnHostFocusClickListener(OnHostFocusClickListener l) {
        clickListener = l;
    }

    FocusInfo focusInfo;
    private final int hideDelay = 30000;
    private final int tipDelay = 10000;
    private final int maxRetry = 3;
    private int tipCount = 0;
    /**
     * what 0 shows the follow button up to maxRetry (3) times, then hides it after hideDelay (30
     * s); what 1 hides it and shows it again after tipDelay (10 s).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (tipCount < maxRetry) {
                        showFollowBtn(true);
                        tipCount++;
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, hideDelay);
                    } else {
                        handler.removeMessages(0);
                    }
                    break;
                case 1:
                    showFollowBtn(false);
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, tipDelay);
                    break;
            }
        }
    };

    public void showFocusTip(boolean show) {
        // Starts the cycle only for an unfollowed host that is not the current user; show==true
        // always hides the button.
        if (focusInfo != null && focusInfo.author != null && !UserUtils.getUserId().equals(focusInfo.author.uid)
                && !show) {
            focusInfo.author.followed = show;
            showFollowBtn(true);
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            showFollowBtn(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    public void followedChanged(boolean followed) {
        if (followed) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            showFollowBtn(false);
        } else {
            showFollowBtn(true);
        }
    }

    public void showFollowBtn(boolean isShow) {
        // The SDK UI flag overrides every request to show the button.
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_FOLLOW_VIEW)) {
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
