package com.bralefen.sdk.imchat.face.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The faces of one tab, split into pages of pageSize; type 0 normal / 1 gif.
 */
public class FaceGroup {
    public int type;
    public int tabIndex;
    /**
     * Number of faces each page is cut to when the group is split into pages.
     */
    public int pageSize;
    public List<FacePage> pages = new ArrayList<FacePage>();
}
