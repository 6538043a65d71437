/*
 * Hosts the splash ad and sends the user to the home screen when the ad ends. Once the activity
 * exists, it builds an AdSplashController and gives it a callback that leads back to jumpToHome.
 * The countdown end, a tap, a skip and a new intent therefore all reach that one guarded method.
 * The canJump flag lets HomeActivity start only once until onDestroy resets the flag, and
 * onDestroy also releases the controller.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.fragment.BaseFragment;
import com.jaltelio.toutiao.util.Logger2;

public class ADFragment extends BaseFragment {
    private Activity activity;
    /**
     * jumpToHome reads and clears this flag, so repeated finish signals start HomeActivity only
     * once; onDestroy sets it back to true.
     */
    private boolean canJump = true;
    private String tag = "ADFragment";
    private AdBaseController adController;
    /**
     * Created by the field initializer, so it already exists when onActivityCreated passes it to
     * the controller.
     */
    private SkipCallback callback = new FragmentSkipCallback(this);

    public ADFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.verbose(tag, "ADFragment onCreate ");

    }

    @Override
    public void onAttach(Activity activity) {
        // Kept so that jumpToHome can use it as the Intent context and to launch the activity.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container is used to resolve the layout params of the
        // XML root.
        return inflater.inflate(R.layout.fragment_ad, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.verbose(tag, "ADFragment onResume ");
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        // The controller calls findViewById on the activity in its constructor and then calls
        // show() right away, so it needs the activity's views to exist already.
        adController = new AdSplashController(getActivity(), callback);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.verbose(tag, "ADFragment onPause ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.verbose(tag, "ADFragment onStop ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.verbose(tag, "ADFragment onDestroy ");
        canJump = true;
        if (adController != null) {
            // For AdSplashController this recycles the splash bitmap if one was loaded.
            adController.release();
        }
    }

    /**
     * The method is synchronized and checks canJump, so only the first caller builds the intent
     * and the later calls do nothing.
     */
    final synchronized void jumpToHome() {
        if (canJump) {
            canJump = false;
            Intent intent = new Intent(activity, HomeActivity.class);
            // If an ad tap with click type 1 set clickUri, HomeActivity receives that Uri as its
            // intent data.
            if (adController != null && adController.clickUri != null) {
                intent.setData(adController.clickUri);
            }
            activity.startActivity(intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the fragment ends the splash at once.
        jumpToHome();
    }
}
