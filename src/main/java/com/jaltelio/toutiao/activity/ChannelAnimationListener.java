/*
 * Cleans up after a channel item's fly animation. While it runs, the activity's animating flag is
 * set. When it ends, the animated copy is removed from its parent, one adapter shows all its
 * items, and the selected channel is removed from the other adapter. Then the flag is cleared.
 */
package com.jaltelio.toutiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.jaltelio.toutiao.view.DragGrid;

/**
 * 动画过程的监听器，在动画开始和结束的时候会被调用
 *
 */
class ChannelAnimationListener implements Animation.AnimationListener {

    final ViewGroup parent;
    final View animatedView;
    final GridView gridView;

    final ChannelActivity activity;

    ChannelAnimationListener(ChannelActivity activity, ViewGroup parent, View animatedView, GridView gridView) {
        this.activity = activity;
        this.parent = parent;
        this.animatedView = animatedView;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.removeView(animatedView);
        // gridView is the grid the item left. When it is a DragGrid, channelAdapter drops the
        // selected channel and otherAdapter shows all its items; otherwise the roles are reversed.
        if (gridView instanceof DragGrid) {
            activity.otherAdapter.setShowAll(true);
            activity.otherAdapter.notifyDataSetChanged();
            activity.channelAdapter.removeSelectedChannel();
        } else {
            activity.channelAdapter.setShowAll(true);
            activity.channelAdapter.notifyDataSetChanged();
            activity.otherAdapter.removeSelectedChannel();
        }
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.animating = true;
    }
}
