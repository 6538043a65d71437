package com.bralefen.sdk.imchat.face.manager;

import com.bralefen.sdk.imchat.face.model.Emoji;

/**
 * Told while a finger held on a gif face moves over the grid (to preview it) and when it lifts.
 */
public interface FaceTouchListener {
    /**
     * downRawX/downRawY are where the finger went down and rawX/rawY where it is now, both in
     * screen coordinates.
     */
    void onEmojiTouch(Emoji face, int position, float downRawX, float downRawY, float rawX, float rawY);

    void onTouchEnd();
}
