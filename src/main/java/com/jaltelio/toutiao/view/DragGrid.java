package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 已选频道的网格（不滚动，按内容全部展开）
 */
public class DragGrid extends OtherGridView {

    public DragGrid(Context context) {
        super(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
