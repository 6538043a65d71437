/*
 * Startup screen that places an ADFragment into R.id.flag_ad, records it as the shared
 * currentFragment, and finishes itself as soon as it is paused, so back never returns to it.
 */
package com.jaltelio.toutiao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.fragment.BaseFragment;
import com.jaltelio.toutiao.fragment.ad.ADFragment;

/**
 * 引导页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        loadAd();
    }

    /**
     * 添加广告
     */
    private void loadAd() {
        currentFragment = new ADFragment();
        commitAdFragment(currentFragment);
    }

    protected void commitAdFragment(BaseFragment adFragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.flag_ad, adFragment);
        // Allows the commit even after state has been saved, where commit() would throw an
        // IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
