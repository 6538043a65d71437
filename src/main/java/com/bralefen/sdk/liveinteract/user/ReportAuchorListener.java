package com.bralefen.sdk.liveinteract.user;

/**
 * Reports a user from the profile card.
 */
public interface ReportAuchorListener {
    /**
     * uid identifies the user to report.
     */
    void report(String uid);
}
