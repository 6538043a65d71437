package com.qihoo.livecloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the live-cloud SDK's GL video view (com.qihoo.livecloud.view.LiveCloudPlayView): a
 * plain SurfaceView the player is given as its display; nothing is rendered.
 */
public class LiveCloudPlayView extends SurfaceView {

    public LiveCloudPlayView(Context context) {
        super(context);
    }

    public LiveCloudPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveCloudPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
