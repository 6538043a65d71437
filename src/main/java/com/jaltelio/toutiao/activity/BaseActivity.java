/*
 * Base for the app's activities. It makes the status and navigation bars translucent, offers
 * fragment helpers that each ignore a null fragment and commit one transaction, and can send touch
 * events through a swipe-back GestureDetector when a subclass sets gestureEnabled. The detector is
 * built in setContentView(int), so a subclass must call that overload before enabling gestures. It
 * also reports resume and pause to MobclickAgent, and keeps one static currentFragment shared by
 * every activity instance.
 */
package com.jaltelio.toutiao.activity;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.jaltelio.toutiao.SwipeBackListener;
import com.jaltelio.toutiao.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
    /**
     * Static, so one value is shared across all activities: HomeActivity and SplashActivity
     * overwrite it, and HomeActivity reads it to route the back key.
     */
    protected static BaseFragment currentFragment;
    public static final String RESULT_KEY="result";

    public FragmentManager fragmentManager;
    protected GestureDetector gestureDetector;
    protected boolean gestureEnabled;//设置一个属性左右滑动返回

    //沉浸式状态
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Every subclass that sets its layout through this overload gets a detector, whether or
        // not it turns gestures on.
        initGestureDetector();//实际上应该每个acitivity都是左右滑动的返回的，需要单个将gestureenabled设置为true就行
    }

    public Fragment findFragment(@IdRes int resId) {
        return getSupportFragmentManager().findFragmentById(resId);
    }

    /**
     * A null fragment makes this and the three helpers below a no-op, and each call commits its
     * own separate transaction.
     */
    public void replaceFragment(@IdRes int resId, Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();//没有backstack返回的时候，会被删掉
        }
    }

    public void addFragment(@IdRes int resId, Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(resId, fragment).commit();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    //侧滑返回
    private void initGestureDetector() {
        if (gestureDetector == null) {//单例
            gestureDetector = new GestureDetector(getApplicationContext(), new SwipeBackListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!gestureEnabled) {//默认都false，只有个别需要左右滑动返回
            return super.dispatchTouchEvent(ev);
        }

        // When the detector reports the swipe as handled, the event is not passed on to the view
        // hierarchy. Otherwise normal dispatch goes ahead.
        boolean handled = gestureDetector.onTouchEvent(ev);//左右滑动手势
        return handled || super.dispatchTouchEvent(ev);
    }

    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so MobclickAgent sees where each screen's session
        // starts and ends.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
