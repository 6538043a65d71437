/*
 * The renamed variant com.makeramen.roundedimageview4hj.RoundedImageView: the served
 * RoundedImageView library's view with the badge setter a(type, medal[, show]) its callers use for
 * the user's verified type and medal. The badge values are kept; no badge art is drawn.
 */
package com.makeramen.roundedimageview4hj;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    private int badgeType;
    private int badgeMedal;
    private boolean badgeShown;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Badge of the user's verified type and medal; 0, 0 clears it. */
    public void a(int type, int medal) {
        a(type, medal, type != 0 || medal != 0);
    }

    public void a(int type, int medal, boolean show) {
        badgeType = type;
        badgeMedal = medal;
        badgeShown = show;
        invalidate();
    }
}
