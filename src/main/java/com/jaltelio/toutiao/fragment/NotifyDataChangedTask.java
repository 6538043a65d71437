/*
 * Runnable that tells ToutiaoFragment's pager adapter its data changed when run.
 */
package com.jaltelio.toutiao.fragment;

class NotifyDataChangedTask implements Runnable {

    final ToutiaoFragment fragment;
    NotifyDataChangedTask(ToutiaoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
