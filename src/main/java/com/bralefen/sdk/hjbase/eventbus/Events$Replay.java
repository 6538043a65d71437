package com.bralefen.sdk.hjbase.eventbus;

public class Events$Replay {
    /**
     * Differs in text from REPLAY_WATCH_TIME_EVENT in Events; the two keys are not
     * interchangeable.
     */
    public static String REPLAY_WATCH_TIME = "replay_watch_time";
}
