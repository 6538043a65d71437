/*
 * Callbacks a lane receives when one of its items starts or ends.
 */
package com.bralefen.sdk.liveinteract.fly;

public interface FlyListener {
    void onFlyItemStart(FlyItemView item);

    void onFlyItemEnd(FlyItemView item);
}
