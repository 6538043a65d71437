package com.bralefen.sdk.imchat.face.view;

/**
 * Told by GifGridView while a long-pressed finger moves from cell to cell, and when it lifts.
 */
public interface GifGridTouchCallback {
    /**
     * oldPosition is the cell reported last and currentPosition the one under the finger now. On
     * the first call they are equal.
     */
    void onTouchMove(int oldPosition, int currentPosition, float downRawX, float downRawY, float rawX, float rawY);

    /**
     * Both positions are the last cell reported.
     */
    void onTouchUp(int oldPosition, int currentPosition);
}
