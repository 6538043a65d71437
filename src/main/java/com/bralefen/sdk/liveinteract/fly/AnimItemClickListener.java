/*
 * Callback that receives a flying item view when the user taps it.
 */
package com.bralefen.sdk.liveinteract.fly;

public interface AnimItemClickListener {
    void onItemClick(FlyItemView item);
}
