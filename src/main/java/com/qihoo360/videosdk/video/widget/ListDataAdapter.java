/*
 * Base list adapter that keeps its rows in a raw List, created lazily on the first add. A
 * default-constructed adapter therefore reports zero rows until something is added. Subclasses
 * supply the views, and none of these methods calls notifyDataSetChanged.
 */
package com.qihoo360.videosdk.video.widget;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListDataAdapter extends BaseAdapter {
    protected List items;

    public ListDataAdapter() {

    }

    /**
     * Keeps the given list reference itself, so later changes made through either reference show
     * in both.
     */
    public ListDataAdapter(List items) {
        this.items = items;
    }

    public void add(Object item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    public void addAll(Collection itemslist) {
        // Null or empty input returns before any list is created.
        if (itemslist == null || itemslist.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList();
        }
        items.addAll(itemslist);
    }

    public void addAllAt(Collection itemslist, int index) {
        if (itemslist == null || itemslist.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList();
        }
        // The index must lie between 0 and the current size, or List.addAll throws. For a newly
        // created list it must be 0.
        items.addAll(index, itemslist);
    }


    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public boolean remove(Object item) {
        boolean result = false;
        if (items != null) {
            result = items.remove(item);
        }
        return result;
    }

    /**
     * Returns null when no list exists yet. An out-of-range index throws from the list.
     */
    public Object removeAt(int index) {
        Object obj = null;
        if (items != null) {
            obj = items.remove(index);
        }
        return obj;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A negative or too-large position gives null instead of throwing.
     */
    public Object getItem(int position) {
        return (items == null || position < 0 || position >= items.size()) ?
                null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
}
