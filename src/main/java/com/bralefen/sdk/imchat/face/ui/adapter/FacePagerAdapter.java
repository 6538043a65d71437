/*
 * Serves a fixed list of prebuilt grids to a ViewPager, with each grid serving as its own page
 * key. instantiateItem attaches the grid at that position and destroyItem detaches it, so the same
 * grid objects are re-added as pages come and go.
 */
package com.bralefen.sdk.imchat.face.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * The face pager: one grid of faces per page.
 */
public class FacePagerAdapter extends PagerAdapter {
    private final List<GridView> grids;

    public FacePagerAdapter(List<GridView> grids) {
        this.grids = grids;
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the very grid it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = grids.get(position);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
