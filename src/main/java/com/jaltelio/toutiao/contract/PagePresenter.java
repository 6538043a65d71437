package com.jaltelio.toutiao.contract;

import com.jaltelio.toutiao.view.BaseView;

/**
 * Contract to link presenter to Fragment.
 */

public interface PagePresenter extends BaseView<PageView>{

    /**
     * The only method this presenter adds beyond BaseView.
     */
    void loadData();
}
