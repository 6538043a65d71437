/*
 * Turns touch gestures on the player into seek previews, volume changes and control toggling. The
 * first scroll of a gesture that moves past the touch slop fixes its mode for the rest of that
 * gesture. Mostly horizontal drags move the touchSeekView on a 0–1000 scale, and mostly vertical
 * drags set the music stream volume through volumeView. A single tap toggles the controls, and
 * onDown clears the mode so each new gesture chooses again.
 */
package com.qihoo360.videosdk.video.widget;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.qihoo360.videosdk.util.TimeUtils2;

class GestureHandler implements GestureDetector.OnGestureListener {

    /**
     * -1 until a gesture picks a direction, then 0 for horizontal seeking or 1 for vertical
     * volume.
     */
    private int scrollMode;

    final ScreenVideoPlayer player;

    GestureHandler(ScreenVideoPlayer screenVideoPlayer) {
        player = screenVideoPlayer;
        scrollMode = -1;
    }


    public boolean onDown(MotionEvent motionevent) {
        scrollMode = -1;
        return true;
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2, float xScrollDis, float yScrollDis) {
        try {
            // Movement below the touch slop on both axes is ignored and leaves the mode undecided.
            // Ties go to horizontal, e.g. dx 12 and dy 12 select seeking.
            if (scrollMode == -1) {
                if (Math.abs(xScrollDis) < ViewConfiguration.getTouchSlop()
                        && Math.abs(yScrollDis) < ViewConfiguration.getTouchSlop()) {
                    return true;
                } else if (Math.abs(xScrollDis) >= Math.abs(yScrollDis)) {
                    scrollMode = 0;
                } else {
                    scrollMode = 1;
                }
            }

            // Seeking is skipped while the player is inited or preparing; in those states a
            // horizontal drag does nothing.
            if (scrollMode == 0 && player.state != PlayState.INITED && player.state != PlayState.PREPARING) {
                //滑动进度
                if (player.touchSeekView.getVisibility() != View.VISIBLE) {
                    player.touchSeekView.setVisibility(View.VISIBLE);
                    player.handler.sendEmptyMessage(2);

                    int duration = 1000;
                    String durationStr = player.videoData.title;
                    player.touchSeekView.setDuration(durationStr, duration);
                    player.touchSeekView.setSeekState(xScrollDis > 0, player.seekBar.getProgress(), player.progressText.getText().toString());
                } else {
                    // Scroll distances are the previous position minus the current one, so a drag
                    // to the right gives a negative xScrollDis and raises progress. A drag across
                    // the full bar width moves the preview by 1000, e.g. 54 px right on a 540 px
                    // bar adds 100.
                    int progress = (int) (player.touchSeekView.getProgress() - xScrollDis * 1000 / player.seekBar.getWidth());
                    // The 0–1000 progress is scaled to the video duration, e.g. 250 on a duration
                    // of 200000 gives 50000 before formatting.
                    String currText = TimeUtils2.formatTime((int) (player.videoView.getDuration() * 1.0F * progress / 1000));
                    player.touchSeekView.setSeekState(event2.getRawX() < event1.getRawX(), progress, currText);
                }

            } else if (scrollMode == 1) {
                //滑动音量
                if (player.volumeView.getVisibility() != View.VISIBLE) {
                    player.volumeView.setVisibility(View.VISIBLE);
                    int currentVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    player.volumeView.setProgressPer(currentVolume * 1.0f / player.maxVolume);
                }

                // An upward drag gives a positive yScrollDis and raises the fraction. A drag
                // across the full height of the video view spans the whole range.
                float per = player.volumeView.getProgressPer() + yScrollDis * 1.0f / player.videoView.getHeight();
                player.volumeView.setProgressPer(per);
                // The fraction is truncated to a stream step, e.g. 0.5 with maxVolume 15 sets
                // volume 7.
                int currentVolume = (int) (per * player.maxVolume);
                player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        } catch (Exception e) {
        }
        return true;
    }

    public void onShowPress(MotionEvent motionevent) {
    }

    public void onLongPress(MotionEvent motionevent) {
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    /**
     * A tap only shows or hides the controls. Returning true consumes the event.
     */
    public boolean onSingleTapUp(MotionEvent motionevent) {
        player.toggleControls();
        return true;
    }
}
