package com.bralefen.sdk.liveinteract.fly;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * One fly-screen line: its text and author; type 1 is a privileged (level-up) line.
 */
public class FlyMessage {
    public String text;
    public AuthorBean author;
    public int type;

    public FlyMessage(String text, AuthorBean author) {
        // Plain lines get type 0.
        this(text, author, 0);
    }

    public FlyMessage(String text, AuthorBean author, int type) {
        this.text = text;
        this.author = author;
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the author's uid is printed; a null author prints as null.
        return "FlyMessage{type=" + type + ", text=" + text + ", author=" + (author == null ? null : author.uid) + "}";
    }
}
