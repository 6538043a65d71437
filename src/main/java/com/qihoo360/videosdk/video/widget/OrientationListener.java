/*
 * Watches device tilt. Once the tilt moves more than 30 degrees from a reference angle, it stops
 * listening and, with auto orientation on, lets the activity follow the full sensor. The reference
 * is kept in the player's pendingOrientation, where -2 means unset and the next reading becomes
 * the new reference.
 */
package com.qihoo360.videosdk.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {

    final ScreenVideoPlayer player;

    OrientationListener(ScreenVideoPlayer videoplayer, Context context, int rate) {
        super(context, rate);
        player = videoplayer;
    }


    @Override
    public void onOrientationChanged(int orientation) {
        try {

            if (player.pendingOrientation == -2) {
                player.pendingOrientation = orientation;
            }

            // Distance is measured around the circle, e.g. a reference of 350 and a reading of 10
            // give 340, which folds to 20.
            int diff = Math.abs(player.pendingOrientation - orientation);
            if (diff > 180) {
                diff = 360 - diff;
            }

            if (diff > 30) {
                // Disabling stops further callbacks until a runnable clears the reference and
                // enables the listener again.
                disable();
                if (player.autoOrientation) {
                    Activity activity = player.findActivity(player.getContext());
                    int targetOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    int currentOrientation = activity.getRequestedOrientation();
                    if (currentOrientation != targetOrientation) {
                        activity.setRequestedOrientation(targetOrientation);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
