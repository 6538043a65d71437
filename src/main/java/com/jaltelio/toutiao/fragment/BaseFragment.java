/*
 * Base for the app's fragments. It holds a typed presenter, offers overridable hooks for back, key
 * and new-intent events, and toggles a loading view and an error layout that subclasses assign
 * after inflating their views. needsRefresh records that a loading view was actually hidden, and
 * onResume then hides it again.
 */
package com.jaltelio.toutiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltelio.toutiao.presenter.BaseContract;
import com.jaltelio.toutiao.view.LoadingView;

public abstract class BaseFragment<T extends BaseContract> extends Fragment {
    protected T presenter;
    /**
     * Set to true by hideLoading only when a visible loading view gets hidden; onCreate resets it
     * to false.
     */
    public boolean needsRefresh = false;

    public LoadingView loadingView;
    public LinearLayout errorLayout;

    public T getPresenter() {
        return presenter;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * 提供后退方法
     */
    public void goBack() {
        finishActivity();
    }

    /**
     * The default returns false, leaving the key unhandled; subclasses override it to consume
     * keys.
     */
    public boolean onKey(int keyCode, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsRefresh = false;
    }

    /**
     * Once loading has been hidden before, each resume hides it again, so a loading view made
     * visible in between does not stay on screen after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            hideLoading();
        }
    }

    /**
     * Both show helpers and both hide helpers do nothing while their view is null, that is, before
     * a subclass has assigned it.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            needsRefresh = true;
        }
    }

    public void showError() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideError() {
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
    }
}
