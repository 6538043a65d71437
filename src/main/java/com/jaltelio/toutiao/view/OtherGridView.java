package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 频道管理页面"更多频道"的表格：不滚动，按内容撑开高度（放在ScrollView中）
 */
public class OtherGridView extends GridView {

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
