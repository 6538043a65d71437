/*
 * Small static helpers: one turns a string map into form pairs for NetUtil, two set and clear the
 * fullscreen window flag on an Activity, and one cancels unfinished AsyncTasks.
 */
package com.qihoo360.videosdk.video.net;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class UiUtil
{

    /**
     * Casts every key and value to String. Entries with null or empty values are left out, so
     * empty ParamsMap fields never reach the request. Pair order follows the map's key iteration
     * order.
     */
    public static List toNameValuePairs(Map params)
    {
        List pairs = new ArrayList();
        List keys = new ArrayList(params.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            String value = (String) params.get(key);
            if (!TextUtils.isEmpty(value)) {
                pairs.add(new BasicNameValuePair(key, value));
            }
        }
        return pairs;
    }

    public static void setFullScreen(Activity activity)
    {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A null array, null tasks and finished tasks are skipped; any exception is printed rather
     * than thrown.
     */
    public static void cancelTasks(boolean mayInterruptIfRunning, AsyncTask... tasks)
    {
        try {
            if (tasks != null) {
                for (AsyncTask t : tasks) {
                    if (t != null) {
                        if (t.getStatus() != AsyncTask.Status.FINISHED) {
                            t.cancel(mayInterruptIfRunning);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearFullScreen(Activity activity)
    {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
