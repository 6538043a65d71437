/*
 * Concrete footer that inflates a layout holding a tip text and a frame-animated loading image. It
 * maps each state transition to a text change and to starting or stopping that animation. The
 * refreshing state shows the loading text with the animation running, the no-more state shows the
 * no-more text, and the normal state shows a fixed prompt. Height changes apply to the inflated
 * container, not to this view itself.
 */
package com.bralefen.views.listview.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class RefreshFooterExample extends AbsFooter {

    private TextView tipsText=null;
    private ImageView loadingImg = null;
    private LinearLayout container = null;
    private AnimationDrawable animationDrawable = null;

    public RefreshFooterExample(Context context) {
        super(context);
        initView(context);
    }

    public RefreshFooterExample(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void showAnim(){
        if(loadingImg != null){
            loadingImg.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }

    private void hiddenAnim(){
        if(loadingImg != null){
            loadingImg.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }

    /**
     * Builds the views once and is called from each constructor. The inflate call passes no
     * parent, so the container's layout params are set explicitly. The background cast requires
     * that drawable resource to be an AnimationDrawable. The animation starts hidden to match the
     * initial NORMAL state.
     */
    private void initView(Context context){
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hj_ui_listview_footer_refresh, null);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        tipsText = (TextView) container.findViewById(R.id.tv_tips);
        loadingImg = (ImageView) container.findViewById(R.id.img_loading);
        loadingImg.setBackgroundResource(R.drawable.hj_ui_refresh_loading_anim);
        animationDrawable = (AnimationDrawable) loadingImg.getBackground();
        tipsText.setText("更多...");
        hiddenAnim();
        setGravity(Gravity.TOP);
        addView(container);
    }

    @Override
    public void action_normal_to_refresh() {
        tipsText.setText(getFooterLoadingText());
        showAnim();
    }

    @Override
    public void action_normal_to_nomore() {
        tipsText.setText(getFooterNoMoreTips());
    }

    @Override
    public void action_refresh_to_normal() {
        tipsText.setText("更多...");
        hiddenAnim();
    }

    @Override
    public void action_refresh_to_nomore() {
        tipsText.setText(getFooterNoMoreTips());
        hiddenAnim();
    }

    @Override
    public void action_nomore_to_normal() {
        tipsText.setText("更多...");
    }

    @Override
    public void action_nomore_to_refresh() {
        tipsText.setText(getFooterLoadingText());
        showAnim();
    }

    /**
     * Transition callbacks run only on a state change. A new no-more text is therefore pushed to
     * the view directly when the footer is already in that state.
     */
    @Override
    public void setFootText(String noMoreTips) {
        super.setFootText(noMoreTips);
        if(isStateNoMore()){
            tipsText.setText(getFooterNoMoreTips());
        }
    }

    @Override
    public void setVisiableHeight(int height) {
        // Negative heights and repeated values are ignored. The value is stored in the inherited
        // height field so that getVisiableHeight reflects it.
        if (height < 0 || container == null) return;
        if (this.height == height) return;
        this.height = height;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = this.height;
        container.setLayoutParams(lp);
    }

    @Override
    public void updateFooterHeight(int delta) {
        // Both branches add the size of the delta to the current height. With normal height 100
        // and visible height 40, delta 30 gives max(100, 70) = 100, while delta -30 gives min(200,
        // 70) = 70.
        if (delta != 0) {
            if (delta > 0) {
                setVisiableHeight(Math.max(getFooterNormalHeight(), getVisiableHeight() + delta));
            } else {
                setVisiableHeight(Math.min(getFooterNormalHeight() * 2, getVisiableHeight() + -delta));
            }
        }
    }
}
