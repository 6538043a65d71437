package com.bralefen.sdk.base;

/**
 * Raw resources use type byte 0x06. blur is 2131099648 = 0x7F060000, entry 0.
 */
public final class R$raw {
    public static final int blur = 2131099648;
    public static final int emojidefault = 2131099649;
    public static final int bralefen_sdk = 2131099650;
}
