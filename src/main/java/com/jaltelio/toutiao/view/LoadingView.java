/*
 * ProgressBar subclass that adds no behaviour; its two constructors allow creation from code and
 * inflation from layout XML.
 */
package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
