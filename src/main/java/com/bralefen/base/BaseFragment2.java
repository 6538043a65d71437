package com.bralefen.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the SDK's support fragments: the host activity it was attached to, and whether it has
 * been destroyed, for callbacks that arrive late.
 */
public class BaseFragment2 extends Fragment {

    /** The activity this fragment was last attached to. */
    protected Activity activity;
    private boolean destroyed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public boolean isFragmentDestroyed() {
        return destroyed;
    }
}
