/*
 * Stand-in for the Alibaba feedback SDK's com.alibaba.sdk.android.feedback.impl.FeedbackAPI (a
 * partner service, not served): a plain stand-in. Opening the feedback screen records the request
 * and opens nothing, since the service behind it is not here.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public class FeedbackAPI {

    /** How often the feedback screen was asked for. */
    public static int openCount;

    public static void openFeedbackActivity(Context context) {
        openCount++;
    }
}
