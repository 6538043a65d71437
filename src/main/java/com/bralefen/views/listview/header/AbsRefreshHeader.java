/*
 * Base class for a pull-to-refresh header that tracks five states: normal, ready, refreshing,
 * success and failed. It dispatches each supported change to a transition callback implemented by
 * subclasses. It keeps the header's normal height, its current visible height, and the time
 * refreshing began, which is recorded whenever the state enters REFRESH from NORMAL or READY.
 * Subclasses provide the tip views and the resizing through the abstract methods.
 */
package com.bralefen.views.listview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsRefreshHeader extends LinearLayout implements RefreshHeaderInterface{

    protected final int ROTATE_ANIM_DURATION = 300;

    /**
     * Protected, so subclasses can read it directly. Every change made in this class goes through
     * setState.
     */
    protected State mLastState=State.NORMAL;

    private int mNormalHeight = 0;

	/**
	 * Current visible height; it stays -1 until a subclass sets it.
	 */
	protected int height = -1;
	
	/**
	 * System.currentTimeMillis() at the last entry into REFRESH from NORMAL or READY; it is 0
	 * before any refresh.
	 */
	protected long beginMillis = 0;

    public AbsRefreshHeader(Context context) {
        super(context);
    }

    public AbsRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public State getStatus(){
		return mLastState;
	}
    
    @Override
    public void setHeaderNormalHeight(int height) {
        mNormalHeight = height;
    }

    @Override
    public int getHeaderNormalHeight() {
        return mNormalHeight;
    }

    public long getBeginMillis() {
		return beginMillis;
	}

	public int getVisiableHeight(){
        return height;
    }
    
    @Override
    public boolean isStateNormal() {
        return mLastState == State.NORMAL;
    }

    @Override
    public boolean isStateReady() {
        return mLastState == State.READY;
    }
    
    /**
     * True for either end state of a refresh, SUCCESS or FAILED.
     */
    public boolean isStateFinish(){
    	return mLastState == State.FAILED || mLastState == State.SUCCESS;
    }
    
    public boolean isStateSuccess(){
    	return mLastState == State.SUCCESS;
    }
    
    public boolean isStateFailed(){
    	return mLastState == State.FAILED;
    }

    @Override
    public void setStateNormal() {
        this.setState(State.NORMAL);
    }

    @Override
    public void setStateReady() {
        this.setState(State.READY);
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
    public void setStateSuccess() {
        setState(State.SUCCESS);
    }

    @Override
    public void setStateFailed() {
        setState(State.FAILED);
    }
    


    // Runs the transition callback from the current state to the new one
    public void setState(State state){
        // Setting the current state again does nothing. Only the listed transitions run a
        // callback, but mLastState is updated for any different state; for example, NORMAL to
        // SUCCESS stores SUCCESS without calling anything. The start time is taken before the
        // refresh callback so the callback can read it. The state is assigned last because the
        // isState checks must see the old state during dispatch.
        if(mLastState != state)
        {
            if(isStateNormal()){
                if(state == State.READY){
                    action_normal_to_ready();
                }else if(state == State.REFRESH){
                	beginMillis = System.currentTimeMillis();
                    action_normal_to_refresh();
                }
            }else if(isStateReady()){
                if(state == State.REFRESH){
                	beginMillis = System.currentTimeMillis();
                    action_ready_to_refresh();
                }else if(state == State.NORMAL){
                    action_ready_to_normal();
                }
            }else if(isStateRefresh()){
                if(state == State.SUCCESS){
                    action_refresh_to_success();
                }else if(state == State.FAILED){
                    action_refresh_to_failed();
                }else if(state == State.NORMAL){
                    action_refresh_to_normal();
                }
            }else if(isStateSuccess()){
                if(state == State.NORMAL){
                    action_success_to_normal();
                }
            }else if(isStateFailed()){
                if(state == State.NORMAL){
                    action_failed_to_normal();
                }
            }
            mLastState = state;
        }
    }

    public abstract TextView getTipsContentTv();

    public abstract TextView getTipsStatusTv();

    public abstract void setShowTips(boolean visible);

    public abstract void setVisiableHeight(int height);
    
    public abstract void updateHeaderHeight(int deltaY);

    /**
     * Public because getStatus and the public setState expose it to callers.
     */
    public enum State {
        NORMAL,
        READY,
        REFRESH,
        SUCCESS,
        FAILED
    }
	
}
