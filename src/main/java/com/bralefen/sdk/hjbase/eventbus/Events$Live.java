package com.bralefen.sdk.hjbase.eventbus;

/**
 * Holds a single non-final key, so it can be reassigned at run time.
 */
public class Events$Live {

    public static String LIVE_LIVE_TIME = "live_live_time";

}
