package com.bralefen.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Base of the SDK's support fragments: whether its activity is gone (detached, finishing or
 * destroyed), for callbacks that arrive late.
 */
public class BaseFragment2 extends Fragment {

    public boolean isActivityGone() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || isDetached() || !isAdded();
    }
}
