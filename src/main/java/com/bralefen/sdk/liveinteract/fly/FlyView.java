/*
 * A lane that reuses a fixed pool of FlyItemViews to scroll messages across its width. showFly
 * moves an item from the idle list to the active list and starts it at the lane's right edge.
 * state becomes 2 while the lane is busy and returns to 1 once a pull from the FlyItemProvider
 * finds nothing. The FlyListener callbacks drive further pulls: on an item start while idle items
 * remain, and on an item end once no active item is still not running. The provider must be set
 * before any pull.
 */
package com.bralefen.sdk.liveinteract.fly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.utils.LogUtils;

import java.util.LinkedList;

public class FlyView extends RelativeLayout implements FlyListener {
    /**
     * Pool size, also used as the divisor for the width padding passed to each item.
     */
    private int maxTextCount;
    /**
     * 1 means idle and ready for a message from FlyQueueManager; 2 means showing.
     */
    private int state;
    private LinkedList<FlyItemView> idleItems;
    private LinkedList<FlyItemView> activeItems;
    private int animationDuration;
    private FlyItemProvider flyItemProvider;

    /**
     * This constructor creates no items, so nothing shows until setTextMax is called.
     */
    public FlyView(Context context) {
        super(context, null);
        maxTextCount = 2;
        state = 1;
        idleItems = new LinkedList<>();
        activeItems = new LinkedList<>();
    }

    public FlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextCount = 2;
        state = 1;
        idleItems = new LinkedList<>();
        activeItems = new LinkedList<>();
        initViews();
    }

    private void initViews() {
        setTextMax(2);
    }

    /**
     * Items already in idleItems are removed, so the pool holds only the newly created items.
     */
    public void setTextMax(int count) {
        maxTextCount = count;
        // Removing all child views first keeps the view tree in step with the cleared pool.
        removeAllViews();
        idleItems.clear();
        for (int i = 0; i < count; i++) {
            final FlyItemView item = new FlyItemView(getContext());
            item.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            item.setVisibility(View.INVISIBLE);
            // Each item reports its start and end back to this lane.
            item.setOnFlyListener(this);
            idleItems.add(item);
            addView(item);
        }
    }

    public void showFly(FlyMessage msg) {
        FlyItemView item = idleItems.poll();
        // With the pool empty, poll gives null, nothing starts and state is left as it was.
        activeItems.add(item);
        if (item != null) {
            // Items start at the right edge; with width 1080 and two items, widthPadding is 1080 -
            // 540 = 540.
            item.start(msg, getWidth(), animationDuration, getWidth() - getWidth() / maxTextCount);
            state = 2;
        }
    }

    @Override
    public void onFlyItemStart(FlyItemView item) {
        // Pulling only while an idle item exists caps the lane at maxTextCount items in flight.
        if (idleItems.isEmpty()) {
            return;
        }
        showNextMessage();
    }

    @Override
    public void onFlyItemEnd(FlyItemView item) {
        LogUtils.d("dev-beta-clear", "animation onAnimationEnd callback");
        idleItems.add(item);
        activeItems.remove(item);
        // An item still entering the lane pulls the next message itself once it clears the start.
        for (FlyItemView active : activeItems) {
            if (active != null && !active.running) {
                return;
            }
        }
        // A lane already marked idle stays idle; only a busy lane pulls again.
        if (state == 2) {
            showNextMessage();
        }
    }

    /** Shows the next queued message, or marks the lane idle when none is waiting. */
    private void showNextMessage() {
        FlyMessage nextMessage = flyItemProvider.nextMessage();
        if (nextMessage != null) {
            showFly(nextMessage);
        } else {
            state = 1;
        }
    }


    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setFlyItemProvider(FlyItemProvider provider) {
        flyItemProvider = provider;
    }

    public int getState() {
        return state;
    }

    public void setOnFlyItemClickListener(AnimItemClickListener clickListener) {
        // Only items in the idle pool at call time receive the listener.
        for (FlyItemView itemView : idleItems) {
            itemView.setOnAnimItemClickListener(clickListener);
        }
    }

    /**
     * Pending messages are not touched here; FlyQueueManager.clearAll empties them alongside this
     * call.
     */
    public void recycleAll() {
        for (FlyItemView itemView : activeItems) {
            if (itemView != null) {
                idleItems.add(itemView);
                itemView.stop();
            }
        }
        activeItems.clear();
        state = 1;
    }
}
