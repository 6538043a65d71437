/*
 * A single scrolling comment bubble. start binds a FlyMessage to the avatar, name, level and text
 * views, measures the result, then builds and runs a ValueAnimator from the given x to minus the
 * view's own width. Movement and end handling go to a FlyMoveListener and a FlyEndListener, each
 * given this view, while the owning lane registers itself through setOnFlyListener. stop detaches
 * those listeners and hides the view so it can be reused. A tap is forwarded to the
 * AnimItemClickListener only once a message has been bound.
 */
package com.bralefen.sdk.liveinteract.fly;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.DensityUtil;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.imageloader.ImageHelper;
import com.bralefen.sdk.liveinteract.chat.UserLevelView;
import com.makeramen.roundedimageview4hj.RoundedImageView;

public class FlyItemView extends RelativeLayout implements View.OnClickListener {
    FlyListener flyListener;
    /**
     * Reset to false by start and stop and never set true in this class; FlyView.onFlyItemEnd
     * holds back the next message while any active item still has it false.
     */
    boolean running;
    String textFormat;
    /**
     * Color resource ids matched by position to the text pieces in createColoredText, one per
     * piece of a level-up line.
     */
    private int[] colors;
    /**
     * Scratch buffer reused across createColoredText calls and cleared at the start of each.
     */
    StringBuffer textBuilder;
    /**
     * Replaced by a new animator on every initAnimator call; stop assumes one exists, so start
     * must have run first.
     */
    public ValueAnimator animator;
    public FlyMessage message;
    private AnimItemClickListener clickListener;

    private RoundedImageView avatarView;
    private UserLevelView levelView;
    private TextView usernameView;
    private TextView valueView;
    private ImageView topStarView;
    private ImageView rightStarView;
    /**
     * Read once in init; an author with this uid marks the message as the user's own.
     */
    private String currentUserId;

    public FlyItemView(Context context) {
        super(context);
        running = false;
        textFormat = "%s %s %s";
        colors = new int[]{
                R.color.hj_ui_chat_yellow,
                R.color.hj_ui_alpha80_white,
                R.color.hj_ui_chat_yellow
        };
        textBuilder = new StringBuffer();
        init(context);
    }

    public FlyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        running = false;
        textFormat = "%s %s %s";
        colors = new int[]{
                R.color.hj_ui_chat_yellow,
                R.color.hj_ui_alpha80_white,
                R.color.hj_ui_chat_yellow
        };
        textBuilder = new StringBuffer();
        init(context);

    }

    public FlyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        running = false;
        textFormat = "%s %s %s";
        colors = new int[]{
                R.color.hj_ui_chat_yellow,
                R.color.hj_ui_alpha80_white,
                R.color.hj_ui_chat_yellow
        };
        textBuilder = new StringBuffer();
        init(context);
    }

    private void init(final Context context) {
        final View view = inflate(context, R.layout.hj_ui_live_interact_fly_anim_view, this);

        // In layout-editor preview the child lookups are skipped, so the view fields stay null
        // there.
        if (!isInEditMode()) {
            avatarView = view.findViewById(R.id.fly_anim_avatar);
            setOnClickListener(this);
            usernameView = view.findViewById(R.id.fly_anim_username);
            valueView = view.findViewById(R.id.fly_anim_value);

            topStarView = view.findViewById(R.id.fly_anim_top_star_iv);
            rightStarView = view.findViewById(R.id.fly_anim_right_star_iv);

            levelView = view.findViewById(R.id.fly_level_view);
            currentUserId = UserUtils.getUserId();
        }
    }

    public void start(FlyMessage message, final int startX, final int animDuration, final int widthPadding) {
        setVisibility(VISIBLE);
        running = false;
        this.message = message;
        bindMessage(message);
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth reports the natural width of
        // the content just bound, which initAnimator needs for the end position.
        measure(0, 0);

        initAnimator(startX, animDuration, widthPadding);
        animator.start();
    }

    private void bindMessage(FlyMessage message) {
        LogUtils.d("dev-alpha", message.toString());
        final AuthorBean author = message.author;
        boolean self = false;
        if (author != null) {
            // Type 1 is the level-up style: app logo, stars shown, name hidden. Other types show
            // the author's avatar and verified name and hide the stars.
            if (message.type == 1) {
                // level-up message
                avatarView.setImageResource(R.drawable.hj_ui_logo180);
                usernameView.setVisibility(GONE);

                topStarView.setVisibility(VISIBLE);
                rightStarView.setVisibility(VISIBLE);
            } else {
                ImageHelper.displayImage(author.avatar, avatarView);
                usernameView.setText(author.getVerifiedName());
                usernameView.setVisibility(VISIBLE);

                topStarView.setVisibility(GONE);
                rightStarView.setVisibility(GONE);
            }
            levelView.setLevel(author.level);

            // Self messages set valueView's selected state, which its state-dependent drawables or
            // text colors can react to.
            if (!TextUtils.isEmpty(author.uid) && author.uid.equals(currentUserId)) {
                self = true;
            }
        } else {
            avatarView.setImageDrawable(null);
            usernameView.setText("");
            usernameView.setVisibility(GONE);
            topStarView.setVisibility(GONE);
            rightStarView.setVisibility(GONE);
            levelView.setVisibility(GONE);
        }
        valueView.setSelected(self);

        // Builds three colored pieces; for name Amy at level 12 the text is 撒花！恭喜Amy升级到12级！ with
        // the name in the second color and the outer pieces in the first and third.
        if (message.type == 1) {
            SpannableStringBuilder builder;
            String name = author.getVerifiedName();
            String text = "升级到" + author.level + "级！";
            builder = createColoredText(AppConfig.getAppContext(), true, textFormat,
                    colors, "撒花！恭喜", name, text
            );

            valueView.setText(builder);
        } else {
            valueView.setText(message.text);
        }
    }

    public void initAnimator(final int startX, final int animDuration, final int widthPadding) {
        LogUtils.d("FlyItem", "initAnimator");
        // Ending at minus the measured width means the item has fully passed the left edge when
        // the animation finishes.
        final int end = 0 - getMeasuredWidth();
        final int start = startX;
        // Fixed speed of 40 dp per second: if px2dip turns the 1440 px from startX 1080 to end
        // -360 into 480, time is 480 * 1000 / 40 = 12000 ms.
        final double speed = 40.0;
        // duration follows the travel distance, the given duration is only logged
        final int time = (int) (DensityUtil.px2dip(getContext(), start - end) * 1000 / speed);
        LogUtils.d("FlyItem", "initAnimator: end " + end + ", duration:" + animDuration + ", real:" + time);
        final ValueAnimator.AnimatorUpdateListener updateListener = new FlyMoveListener(this, widthPadding);
        // The int endpoints are boxed and interpolated by FloatEvaluator, so update listeners
        // receive Float values.
        animator = ValueAnimator.ofObject(new FloatEvaluator(), startX, end);
        animator.setDuration(time);
        animator.addUpdateListener(updateListener);
        animator.addListener(new FlyEndListener(this));
    }

    @Override
    public void onClick(View v) {
        // Taps before the first start, while message is still null, are ignored.
        if (clickListener != null && message != null) {
            clickListener.onItemClick(this);
        }
    }


    public void setOnFlyListener(final FlyListener listener) {
        flyListener = listener;
    }

    public void setOnAnimItemClickListener(AnimItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void stop() {
        // Removing both listener kinds keeps a later update or end of this animator from reaching
        // the move or end listener.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        setVisibility(INVISIBLE);
        running = false;
    }

    /**
     * Concatenates otherTexts and colors piece i with colors[i], so colors needs at least as many
     * entries as otherTexts. For pieces A and BC, the spans cover 0 to 1 and 1 to 3.
     */
    public SpannableStringBuilder createColoredText(Context context, boolean inAliPlayer, String texts, int[] colors, String... otherTexts) {
        int texts_length = otherTexts.length;
        int gap_length = 0;
        textBuilder.delete(0, textBuilder.length());
        for (int i = 0; i < texts_length; i++) {
            textBuilder.append(otherTexts[i]);
        }
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(textBuilder.toString());
        for (int i = 0; i < texts_length; i++) {
            // 34 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at a piece's edges takes
            // that piece's color.
            spanStrBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colors[i])), gap_length,
                    gap_length + otherTexts[i].length(), 34);
            gap_length += otherTexts[i].length();
        }
        return spanStrBuilder;
    }
}
