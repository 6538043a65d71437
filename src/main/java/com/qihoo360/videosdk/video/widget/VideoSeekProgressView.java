/*
 * Seek preview popup showing a direction icon, the current time, a progress bar and a total-time
 * label. Its children are bound only after inflation outside edit mode, and every setter depends
 * on them. GestureHandler calls setDuration first to fix the bar's range, then setSeekState on
 * each scroll. It reads getProgress back to build up the drag.
 */
package com.qihoo360.videosdk.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qihoo360.videosdk.R;

/**
 * 拖动进度条提示控件
 *
 */
public class VideoSeekProgressView extends LinearLayout {

    private ImageView directionView;
    private TextView currentTimeView;
    private ProgressBar progressBar;
    private TextView durationView;


    public VideoSeekProgressView(Context context) {
        super(context);
    }

    public VideoSeekProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSeekProgressView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

    }

    private void bindViews() {
        directionView = (ImageView) findViewById(R.id.vsp_directionlogov);
        currentTimeView = (TextView) findViewById(R.id.vsp_currenttimev);
        progressBar = (ProgressBar) findViewById(R.id.vsp_progressbar);
        durationView = (TextView) findViewById(R.id.vsp_durationv);
        // Starts unselected, the state setSeekState uses for backward seeking.
        directionView.setSelected(false);
    }

    public void setDuration(String duration, int max) {
        // The prefix makes the label follow the current time, e.g. "01:00" is shown as " / 01:00".
        durationView.setText(" / " + duration);
        // Sets the range for setSeekState's progress and the value getProgress returns.
        progressBar.setMax(max);
    }


    public void setSeekState(boolean isForward, int progress, String currentTime) {
        if (isForward) {
            directionView.setSelected(true);
        } else {
            directionView.setSelected(false);
        }
        // ProgressBar clamps the value to 0..max, so getProgress stays within the range set in
        // setDuration.
        progressBar.setProgress(progress);
        currentTimeView.setText(currentTime);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            bindViews();
        }
        super.onFinishInflate();
    }

}
