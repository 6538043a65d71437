package com.bralefen.detail.view;

/**
 * The outer scrolling container of a panel (face or gift pager): a touch inside the panel locks
 * its scrolling and keeps it from intercepting the gesture until release.
 */
public interface ScrollController {
    /**
     * false locks the container's scrolling while a touch is in the panel.
     */
    void setCanScroll(boolean canScroll);

    void requestDisallowInterceptTouchEvent(boolean disallow);
}
