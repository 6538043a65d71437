/*
 * ListView with a public scrolling flag. The flag has no logic here: it stays false unless outside
 * code writes it, and nothing in this class reads it.
 */
package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 新闻列表；isScrolling 由滚动监听维护，滚动时列表项不绑定数据
 */
public class NewNewsListView extends ListView {

    public boolean isScrolling;

    public NewNewsListView(Context context) {
        super(context);
    }

    public NewNewsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewNewsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
