package com.bralefen.sdk.hjbase.eventbus;

/**
 * A single non-final key; it can be reassigned at run time.
 */
public class Events$LivePlay {
    public static String LIVEPLAY_WATCH_TIME = "liveplay_watch_time";
}
