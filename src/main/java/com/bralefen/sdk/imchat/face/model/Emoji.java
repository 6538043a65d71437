package com.bralefen.sdk.imchat.face.model;

/**
 * One face: its art (resId), its name, the code it stands for in text (str, e.g. "[微笑]"),
 * type 0 normal / 1 gif, and the user level a gif face needs.
 */
public class Emoji {
    /**
     * 0 normal, 1 gif, as in FaceGroup.type.
     */
    public int type;
    public int resId;
    public String name;
    public String str;
    public int level;
}
