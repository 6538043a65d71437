/*
 * Volume popup that keeps the level as a fraction from 0 to 1 and mirrors it on a
 * VerticalProgressBar with a maximum of 100. The bar is looked up only after inflation finishes
 * outside edit mode. Before that, setProgressPer has no bar to update.
 */
package com.qihoo360.videosdk.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qihoo360.videosdk.R;

/**
 * 调节音量的弹出条
 *
 */
public class ValumeProgressView extends LinearLayout {

    private float progressPer;
    private VerticalProgressBar progressBar;


    public ValumeProgressView(Context context) {
        super(context);
    }

    public ValumeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValumeProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void bindViews() {
        progressBar = (VerticalProgressBar) findViewById(R.id.volume_progress);
        progressBar.setMax(100);
    }

    public float getProgressPer() {
        return progressPer;
    }

    @Override
    protected void onFinishInflate() {

        if (!isInEditMode()) {
            bindViews();
        }
        super.onFinishInflate();
    }

    public void setProgressPer(float progressPer) {
        // Out-of-range values are ignored, including NaN, whose comparisons are false. The
        // previous fraction is kept.
        if (!(progressPer >= 0 && progressPer <= 1)) {
            return;
        }

        this.progressPer = progressPer;
        // The fraction is truncated to whole steps, e.g. 0.378 becomes progress 37.
        progressBar.setProgress((int) (progressBar.getMax() * progressPer));
    }
}
