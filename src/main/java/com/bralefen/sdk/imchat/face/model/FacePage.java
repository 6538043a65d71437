package com.bralefen.sdk.imchat.face.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the face pager; level is the lowest level its faces need.
 */
public class FacePage {
    public List<Emoji> emojis = new ArrayList<Emoji>();
    /**
     * The lowest of its emojis' levels. It is stored apart from them, so whoever fills the page
     * must set it.
     */
    public int level;
}
