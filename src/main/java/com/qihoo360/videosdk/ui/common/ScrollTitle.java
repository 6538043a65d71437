/*
 * Horizontal row of channel titles, one ColorTextRedDotView per ChannelCategory, placed inside a
 * scrolling ViewGroup parent. setData only stores the list; refresh rebuilds the children and
 * selects focusPosition 200 ms later. Selection shows through each title's clip range. selectItem
 * gives the chosen title its full width and the others none, while onPageScrolled splits the range
 * between a title and its right neighbour as the pager moves. Both also scroll the parent so the
 * highlighted span stays visible with edgeOffset clear on the right. Title clicks go to the
 * OnTitleItemClickListener.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.feed.model.channel.ChannelCategory;
import com.qihoo360.videosdk.util.DisplayUtils2;

import java.util.List;

public class ScrollTitle extends LinearLayout {
    private static final boolean DEBUG = SdkConfig.isDebug();
    /**
     * getRedDotCount returns this. clearRedDot lowers it on each call with an in-range index,
     * whether or not that dot was showing.
     */
    private int redDotCount;
    /**
     * Raw list whose elements are cast to ChannelCategory when the titles are built.
     */
    private List titles;
    /**
     * Scratch rects reused by every scroll frame and selection; setClipRange and the scroll checks
     * read only their left and right values.
     */
    private Rect highlightRect;
    private Rect clipRect;
    private Rect scrollRect;
    private int edgeOffset;
    private int theme;

    public ScrollTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        highlightRect = new Rect();
        clipRect = new Rect();
        scrollRect = new Rect();
        // The right-edge scroll checks keep the highlight at least this far (right padding plus 30
        // dip) from the parent's visible right edge.
        edgeOffset = getPaddingRight() + DisplayUtils2.dip2px(getContext(), 30.0F);
    }

    /**
     * Package-private so ScrollToFocusRunnable can read it when it runs.
     */
    int focusPosition;

    private void scrollHighlightLeft(int pos, float positionOffset, int positionOffsetPixels) {
        if (DEBUG) {
            Log.d("ScrollTitle", "scroll to left");
        }
        ColorTextRedDotView v = (ColorTextRedDotView) getChildAt(pos);
        ColorTextRedDotView v2 = (ColorTextRedDotView) getChildAt(pos + 1);
        // Handles the pager moving from pos toward pos + 1, which must exist as a child. With
        // widths 100 and 80 and offset 0.25, title pos keeps its highlight from 25 to 100, and
        // title pos + 1 gains it from 0 to 20.
        int vwidth = (int) (getItemWidth(pos) * positionOffset);
        int v2width = (int) (getItemWidth(pos + 1) * positionOffset);
        highlightRect.set(vwidth, 0, v.getWidth(), getBottom());
        clipRect.set(0, 0, v2width, getBottom());

        v.setClipRange(highlightRect.left, highlightRect.right);
        v.getChildAt(0).invalidate();
        v2.setClipRange(clipRect.left, clipRect.right);
        v2.getChildAt(0).invalidate();

        scrollRect.set(v.getLeft() + vwidth + 1, 0, v2.getLeft() + v2width + 1, 0);
        ViewGroup parent = (ViewGroup) getParent();
        // With parent width 720, edgeOffset 60, scrollX 0 and a highlight ending at 700, delta is
        // 700 - 0 - 660 = 40, so the parent scrolls to 40.
        int delta = scrollRect.right - parent.getScrollX() - (parent.getWidth() - edgeOffset);
        if (delta > 0) {
            // 滚动到右边
            parent.scrollTo(scrollRect.right - (parent.getWidth() - edgeOffset), 0);
        }
    }

    private void buildTitles() {
        removeAllViews();
        ColorTextRedDotView v;
        // With no data the strip is left empty and nothing is selected.
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                v = (ColorTextRedDotView) LayoutInflater.from(getContext()).inflate(
                        R.layout.videosdk_news_portal_title_item, this, false);
                v.setText(((ChannelCategory) titles.get(i)).name);
                v.setTextColor(0);
                v.setShowText(((ChannelCategory) titles.get(i)).name);
                v.setTheme(theme);
                v.setChannel((ChannelCategory) titles.get(i));
                v.setRedDotVisible(false);
                v.setTag(i);// Set position
                v.setOnClickListener(new TitleItemClickListener(this, v));
                addView(v);
            }
            // Delayed because selectItem reads child positions and widths, which the new children
            // only get once laid out; the runnable reads focusPosition when it runs.
            postDelayed(new ScrollToFocusRunnable(this), 200);
        }
    }

    private void scrollHighlightRight(int pos, float positionOffset, int positionOffsetPixels) {
        if (DEBUG) {
            Log.d("ScrollTitle", "scroll to right");
        }
        ColorTextRedDotView v1 = (ColorTextRedDotView) getChildAt(pos);
        ColorTextRedDotView v2 = (ColorTextRedDotView) getChildAt(pos + 1);
        // Reached when pos is left of focusPosition, so the pager is heading back toward pos. The
        // clip split matches scrollHighlightLeft, but the parent scrolls left to keep the
        // highlight's left end visible.
        int vwidth = (int) (getItemWidth(pos) * positionOffset);
        int v2width = (int) (getItemWidth(pos + 1) * positionOffset);
        highlightRect.set(vwidth, 0, v1.getWidth(), getBottom());
        clipRect.set(0, 0, v2width, getBottom());

        v1.setClipRange(highlightRect.left, highlightRect.right);
        v1.getChildAt(0).invalidate();
        v2.setClipRange(clipRect.left, clipRect.right);
        v2.getChildAt(0).invalidate();

        scrollRect.set(v1.getLeft() + vwidth + 1, 0, v2.getRight() + v2width + 1, 0);
        ViewGroup parent = (ViewGroup) getParent();
        // 左滚
        if (scrollRect.left - parent.getScrollX() < 0) {
            parent.scrollTo(scrollRect.left, 0);
        }
    }

    private int getItemWidth(int index) {
        return getChildCount() > index ? getChildAt(index).getWidth() : 0;
    }

    public void refresh() {
        buildTitles();
    }

    public void clearRedDot(int idx) {
        // Checks against the data size, so this assumes refresh built the children from the
        // current data.
        if (getCount() > idx) {
            ((ColorTextRedDotView) getChildAt(idx)).setRedDotVisible(false);
            redDotCount--;
        }
    }

    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the page is settled, so nothing moves; positions to the right
        // of focusPosition are ignored.
        if (pos == focusPosition && positionOffsetPixels > 0) {
            scrollHighlightLeft(pos, positionOffset, positionOffsetPixels);

        } else if (pos < focusPosition && positionOffsetPixels > 0) {
            scrollHighlightRight(pos, positionOffset, positionOffsetPixels);
        }
    }

    public boolean hasRedDot(int index) {
        if (getCount() > index) {
            return ((ColorTextRedDotView) getChildAt(index)).isRedDotVisible();
        }
        return false;
    }

    public void selectItem(int index) {
        focusPosition = index;
        // Bounded by both counts so data set without a refresh does not index missing children.
        // index itself must name an existing child for the scroll step below.
        for (int i = 0; i < Math.min(getCount(), getChildCount()); i++) {
            ColorTextRedDotView v = (ColorTextRedDotView) getChildAt(i);
            if (i == index) {
                v.setClipRange(0, getItemWidth(index));
            } else {
                v.setClipRange(0, 0);
            }
            v.getChildAt(0).invalidate();
        }
        ViewGroup parent = (ViewGroup) getParent();
        scrollRect.set(getChildAt(index).getLeft(), 0, getChildAt(index).getRight(), 0);
        // The right-edge check comes first; the left check runs only when the title's right end
        // already fits.
        if (scrollRect.right - parent.getScrollX() - (parent.getWidth() - edgeOffset) > 0) {
            // 滚动到右边
            parent.scrollTo(scrollRect.right - (parent.getWidth() - edgeOffset), 0);
        } else if (scrollRect.left - parent.getScrollX() < 0) {
            // 滚动到左边
            parent.scrollTo(scrollRect.left, 0);
        }
        if (DEBUG) {
            Log.d("ScrollTitle", scrollRect.toString() + ",scrollx="
                    + parent.getScrollX() + ",parentwidth=" + parent.getWidth()
                    + ",titlewidth" + getWidth());
        }
    }

    /**
     * Only records the theme for titles built by the next refresh; setTheme also restyles the
     * existing titles.
     */
    public void storeTheme(int theme) {
        this.theme = theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
        ColorTextRedDotView child;
        for (int i = 0; i < getChildCount(); i++) {
            child = (ColorTextRedDotView) getChildAt(i);
            child.setTheme(theme);
            child.getChildAt(0).invalidate();
        }
    }

    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    public int getRedDotCount() {
        return redDotCount;
    }

    /**
     * Does not rebuild the titles; refresh must be called to show the new list.
     */
    public void setData(List titles) {
        this.titles = titles;
    }

    /**
     * Only records the index. onPageScrolled compares against it at once, but the highlight moves
     * only at the next selectItem.
     */
    public void setFocusPostion(int index) {
        focusPosition = index;
    }

    OnTitleItemClickListener itemClickListener;

    public void setOnTitleItemClickListener(OnTitleItemClickListener l) {
        itemClickListener = l;
    }
}
