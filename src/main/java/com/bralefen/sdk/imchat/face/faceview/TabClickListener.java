package com.bralefen.sdk.imchat.face.faceview;

import android.view.View;

import com.bralefen.sdk.imchat.face.model.FaceTab;

/**
 * The Class TabClickListener.
 * 
 */
class TabClickListener implements View.OnClickListener {

  /** The owner. */
  final FaceView owner;

  /**
   * Instantiates a new tab click listener.
   * 
   * @param view the view
   */
  TabClickListener(FaceView view) {
    this.owner = view;
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    FaceTab face = (FaceTab) v.getTag();
    if (face != null) {
      int count = owner.viewPager.getCurrentItem();
      // Jumps to the tab's first page only when the current page lies outside its range, so
      // tapping the active tab keeps the page.
      if (count < face.startPage || count > face.endPage) {
        owner.viewPager.setCurrentItem(face.startPage,false);
      }
      owner.selectTab(face.index);
    }
  }
}
