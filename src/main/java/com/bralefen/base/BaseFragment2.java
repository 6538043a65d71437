package com.bralefen.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bralefen.sdk.hjbase.eventbus.EventBusManager;

/**
 * Base of the SDK's support fragments: the host activity it was attached to, and whether it has
 * been destroyed, for callbacks that arrive late. From create to destroy it is on the event bus, so
 * its subclasses' @Subscribe methods (a charge's ChargeResult) reach it.
 */
public class BaseFragment2 extends Fragment {

    /** The activity this fragment was last attached to. */
    protected Activity activity;
    /**
     * Set by onDestroy and cleared again by onAttach, so a fragment that is attached again counts
     * as live.
     */
    private boolean destroyed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        destroyed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. A subclass overriding either must
        // call super, or the fragment never joins the bus or stays on it after it is destroyed.
        EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        destroyed = true;
    }

    /**
     * True from onDestroy until the next onAttach.
     */
    public boolean isFragmentDestroyed() {
        return destroyed;
    }
}
