/*
 * Stand-in for com.makeramen.roundedimageview4hj.RoundedImageView, a renamed variant of the
 * RoundedImageView library with a badge setter a(type, medal[, show]) for the user's verified type
 * and medal. Draws the image plainly and keeps the badge values.
 */
package com.makeramen.roundedimageview4hj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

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
