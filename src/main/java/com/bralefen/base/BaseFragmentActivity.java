package com.bralefen.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;

/**
 * Base of the SDK's fragment activities: reports resume and pause to the analytics, and tells its
 * callbacks whether it is stopped or destroyed; dcsnHelper gives the serial numbers that keep one
 * order from being sent twice.
 */
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Cleared in onCreate and onStart, set in onStop.
     */
    protected boolean stopped;
    protected boolean destroyed;
    /**
     * One helper per activity instance, so a serial number never carries over to another activity.
     */
    protected final DcsnHelper dcsnHelper = new DcsnHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopped = false;
        destroyed = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventAgentWrapper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgentWrapper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so callbacks that run during teardown already see the
        // activity as destroyed.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Serial number of the current order (made on first use, renewed by nextDcsn after the
     * order is done), so a retried request is recognised by the server.
     */
    public static class DcsnHelper {
        private String current;

        /**
         * Synchronized with nextDcsn, so two threads making the first call get the same number.
         */
        public synchronized String getCurrentDcsn() {
            if (current == null) {
                nextDcsn();
            }
            return current;
        }

        public synchronized String nextDcsn() {
            // A random UUID without its four hyphens, which leaves 32 hex characters.
            current = java.util.UUID.randomUUID().toString().replace("-", "");
            return current;
        }
    }
}
