/*
 * Callback LevelChooseDialog calls with the tapped level: 5, 10, 15 or 20.
 */
package com.bralefen.sdk.liveinteract.secretlive;

public interface OnLevelSelectedListener {
    void onLevelSelected(int i);
}
