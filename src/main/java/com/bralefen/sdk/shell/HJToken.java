package com.bralefen.sdk.shell;

/**
 * The signed-in user's id and token, handed to a login callback.
 */
public class HJToken {
    /**
     * Both fields are public and final; the getters return the same values.
     */
    public final String uid;
    public final String token;

    /**
     * Stores both values as given; neither is checked for null or empty.
     */
    public HJToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
