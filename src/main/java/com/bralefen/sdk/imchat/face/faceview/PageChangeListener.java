/*
 * Keeps FaceView's tab row and dot indicator in step with the page shown in its pager, by mapping
 * each pager position back to its tab.
 */
package com.bralefen.sdk.imchat.face.faceview;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.bralefen.sdk.imchat.face.manager.FaceManager;
import com.bralefen.sdk.imchat.face.model.FaceTab;

/**
 * The Class PageChangeListener.
 * 
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

  /** The owner. */
  final FaceView owner;


  /**
   * Instantiates a new page change listener.
   * 
   * @param view the view
   */
  PageChangeListener(FaceView view) {
    this.owner = view;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


  }

  /*
   * (non-Javadoc)
   * 
   * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
   */
  @Override
  public void onPageScrollStateChanged(int state) {


  }

  /*
   * (non-Javadoc)
   * 
   * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
   */
  @Override
  public void onPageSelected(int selectIndex) {
    // The pager position indexes gridViews directly, and the adapter's pageIndex holds the tab
    // index given when that page was built.
    GridView grid = owner.gridViews.get(selectIndex);
    FaceAdapter apter = (FaceAdapter) grid.getAdapter();
    int index = apter.pageIndex;
    FaceTab tab = FaceManager.tabs.get(index);
    int maxIndex = tab.pageCount;
    int minIndex = tab.startPage;
    // The dot position is relative to the tab; for example, a tab starting at page 4 with page 6
    // selected puts the dot at 2 out of pageCount.
    int currentSelected = selectIndex - minIndex;
    // Both branches set the same position; only a change of tab also records the new currentGroup.
    if (owner.currentGroup == index) {
      owner.dotIndicator.setPosition(currentSelected,maxIndex);
    } else {
      owner.currentGroup = index;
      owner.dotIndicator.setPosition(currentSelected,maxIndex);
    }
    // The tab is highlighted by its own index, not by its position in the tabs list.
    owner.selectTab(tab.index);
  }
}
