/*
 * Backs a ListView with a list of templates. setItems replaces the contents, and ContainerFactory
 * supplies the view-type index and count. getView then either creates a view for a template or
 * rebinds a recycled BaseTemplateView, and it registers the item with ExposureReporter on every
 * bind.
 */
package com.qihoo360.videosdk.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qihoo360.videosdk.news.ExposureReporter;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.view.BaseTemplateView;
import com.qihoo360.videosdk.view.ContainerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView的适配器
 * 
 */
public class ItemAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter keeps its own list: setItems copies into it, so later changes to the caller's
     * list do not alter the rows.
     */
    private final List items = new ArrayList();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public List getItems() {
        return items;
    }

    /**
     * 拷贝
     * 
     * @param childs
     */
    public void setItems(List childs) {
        // The whole content is replaced here, so the caller must call notifyDataSetChanged
        // afterwards, as PortalChannelView does.
        items.clear();
        items.addAll(childs);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView only hands back a convertView of the same type, which is what lets getView cast
        // a recycled view to BaseTemplateView and rebind it.
        return ContainerFactory.getIndex((BaseTemplate) items.get(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = ContainerFactory.createView(context, (BaseTemplate) items.get(position));
        } else {
            ((BaseTemplateView) view).initData((BaseTemplate) items.get(position));
        }
        // This also runs for rebinds, so an item shown twice is passed twice.
        ExposureReporter.addTemplate((BaseTemplate) items.get(position));
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return ContainerFactory.count();
    }
}
