/*
 * Base class for a list footer that tracks one of three states and turns each state change into a
 * call to the matching transition callback, which concrete footers implement to update their
 * views. It also holds the footer's normal height, its current visible height, and the loading and
 * no-more tip texts that those callbacks display. Subclasses supply the resizing logic through
 * setVisiableHeight and updateFooterHeight.
 */
package com.bralefen.views.listview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class AbsFooter extends LinearLayout implements Footer {

	/**
	 * Current visible height. It stays -1 until a subclass sets it, and getVisiableHeight returns
	 * it unchanged.
	 */
	protected int height = -1;

    private int mNormalHeight;

    private String noMoreTip = "没有更多了";

    private String loadingTip = "正在加载中...";

	public AbsFooter(Context context) {
		super(context);
	}

	public AbsFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public void setFooterNormalHeight(int height) {
        mNormalHeight = height;
    }

    @Override
    public int getFooterNormalHeight() {
        return mNormalHeight;
    }

    /**
     * Starts in NORMAL, so the first transition of a new footer always leaves NORMAL.
     */
    private State mLastState = State.NORMAL;

    @Override
    public void setStateNormal() {
        this.setState(State.NORMAL);
    }

    @Override
    public boolean isStateNormal() {
        return mLastState == State.NORMAL;
    }

    @Override
    public void setStateRefresh() {
           setState(State.REFRESH);
    }

    @Override
    public boolean isStateRefresh() {
        return mLastState == State.REFRESH;
    }

    @Override
    public void setStateNoMore() {
        setState(State.NO_MORE);
    }

    @Override
    public boolean isStateNoMore() {
        return mLastState == State.NO_MORE;
    }


    // Runs the transition callback from the current state to the new one
    private void setState(State state){
        // Setting the current state again does nothing. Each of the six ordered pairs of distinct
        // states has its own callback. The isState checks read mLastState, which still holds the
        // old state while the callback runs, so the new state must be stored only after dispatch.
        // For example, NORMAL to REFRESH calls action_normal_to_refresh and then stores REFRESH.
        if(mLastState != state)
        {
            if(isStateNormal()){
                if(state == State.REFRESH){
                    action_normal_to_refresh();
                }else if(state == State.NO_MORE){
                    action_normal_to_nomore();
                }
            }else if(isStateRefresh()){
                if(state==State.NORMAL){
                    action_refresh_to_normal();
                }else if(state == State.NO_MORE){
                    action_refresh_to_nomore();
                }
            }else if(isStateNoMore()){
                if(state==State.NORMAL){
                    action_nomore_to_normal();
                }else if(state == State.REFRESH){
                    action_nomore_to_refresh();
                }
            }
            mLastState = state;
        }
    }


    @Override
    public int getVisiableHeight() {
        return height;
    }

     @Override
    public void setFootText(String noMoreTips) {
        this.noMoreTip = noMoreTips;
    }

    @Override
    public String getFooterNoMoreTips() {
        return noMoreTip;
    }

    @Override
    public void setFootLoadingText(String loadingText) {
        this.loadingTip = loadingText;
    }

    @Override
    public String getFooterLoadingText() {
        return loadingTip;
    }

    public abstract void setVisiableHeight(int height);

    public abstract void updateFooterHeight(int delta);

    /**
     * Package-private, so only code in this package can name the states; other code goes through
     * the setState and isState methods.
     */
    enum State {
        NORMAL,
        REFRESH,
        NO_MORE
    }

}
