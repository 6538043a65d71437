/*
 * Connects a ToutiaoFragment to a PagePresenter. The constructor caches the fragment's activity
 * and registers itself with the presenter through attachView. After that, start() and refresh()
 * both hand data loading to the presenter. The progress, empty, error and stop callbacks do
 * nothing, and getTabIndex always reports tab 0.
 */
package com.jaltelio.toutiao.presenter;

import android.support.v4.app.FragmentActivity;

import com.jaltelio.toutiao.contract.PagePresenter;
import com.jaltelio.toutiao.contract.PageView;
import com.jaltelio.toutiao.fragment.ToutiaoFragment;

public class ToutiaoPresenterImpl implements PageView {
    public final static int REQUEST_CODE = 100;
    private final static int NO_VALUE = -1;
    private PagePresenter presenterManager;
    private FragmentActivity activity;

    public ToutiaoPresenterImpl(PagePresenter presenterManager, ToutiaoFragment page) {
        this.presenterManager = presenterManager;
        // The activity is read only once, here, so it is null if the fragment is not attached yet,
        // and a later reattach is not picked up.
        this.activity = page.getActivity();
        presenterManager.attachView(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public int getTabIndex() {
        return 0;
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void stop() {

    }

    public void loadData() {
        presenterManager.loadData();
    }

    @Override
    public void refresh() {
        loadData();
    }
}
