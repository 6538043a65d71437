package com.bralefen.sdk.liveinteract.emoji;

/**
 * One emoji of the input panel: its text as it goes into the input (of) or a key such as the
 * delete key (ofKey).
 */
public class Emojicon {
    private String emoji;

    private Emojicon() {
    }

    public static Emojicon of(String emoji) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = emoji;
        return emojicon;
    }

    /**
     * A key is stored like any emoji, so getEmoji alone can't tell them apart.
     */
    public static Emojicon ofKey(String key) {
        return of(key);
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * Same as getEmoji.
     */
    public String getEmojiText() {
        return emoji;
    }
}
