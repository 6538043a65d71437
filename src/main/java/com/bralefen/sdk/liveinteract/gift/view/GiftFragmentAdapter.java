/*
 * Pages a fragment list through FragmentPagerAdapter. The list is held by reference, so its size
 * and order are the pager's pages, and it must not change without notifying the pager.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments in the order given.
 */
public class GiftFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GiftFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
