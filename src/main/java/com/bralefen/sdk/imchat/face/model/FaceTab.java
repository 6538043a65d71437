package com.bralefen.sdk.imchat.face.model;

/**
 * A tab of the face panel: its icon and the pager pages (startPage..endPage) of its group.
 */
public class FaceTab {
    public int index;
    public int iconRes;
    /**
     * These are indexes in the whole pager, not within this tab's group.
     */
    public int startPage;
    public int endPage;
    public int pageCount;
}
