package com.jaltelio.toutiao.contract;

import android.support.v4.app.FragmentActivity;

import com.jaltelio.toutiao.base.BaseContract;

/**
 * Base interface for view. Responsible for interactions related to the ui(show/hide progressbar etc)
 */

public interface PageView extends BaseContract {
    /**
     * Position of the page's tab, for the presenter to query.
     */
    int getTabIndex();
    void showProgress();
    void hideProgress();
    void showEmpty();
    void showError();
    /**
     * Same signature as Fragment.getActivity, so a support Fragment implementing PageView
     * satisfies it without extra code.
     */
    FragmentActivity getActivity();
}
