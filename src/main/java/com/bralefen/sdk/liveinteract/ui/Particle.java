/*
 * Holds the state and motion of one bitmap floating up a VoteSurface. It starts at the bottom
 * centre, rises faster each frame, wobbles sideways within the width, grows over its first frames
 * and fades out. VoteSurface calls advance once per frame and draws with the returned rect and
 * paint. It drops the particle when advance returns null or getAlpha reaches 0.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

public class Particle {

    private int alpha;
    private int fadeStep = 2;
    private float posY;
    private float posX;
    private Bitmap bitmap;
    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;
    private int bitmapHeight;
    private float speed;
    private float acceleration = 0.5f;
    private int maxSpeed = 3;

    private float drift;
    private int driftChangeInterval;
    private int jitterCounter;

    private int startX = 0;
    private int screenHeight = 0;
    private int rightBound;
    private int leftBound;
    private int floorY;
    private int halfWidth;


    private int frame;
    private int spreadFrames = 16;
    final VoteSurface surface;

    public Particle(VoteSurface surface, int w, int h, Bitmap bitmap) {
        alpha = 255;
        fadeStep = 2;
        this.surface = surface;
        this.bitmap = bitmap;
        int w1 = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        halfWidth = w1 / 2;
        this.startX = w/2;
        this.screenHeight = h;
        this.floorY = 0;
        this.leftBound = halfWidth;
        this.rightBound = w - halfWidth;
        // nextInt(4) yields 0 to 3, so the starting drift is 2, 1, 0 or -1 pixels per frame.
        this.drift = 2-surface.random.nextInt(4);
        driftChangeInterval = 30+surface.random.nextInt(30);

        this.posY = screenHeight;
        this.posX = startX;
        srcRect = new Rect(0, 0, w1, bitmapHeight);
        dstRect = new Rect(0, 0, halfWidth, bitmapHeight/2);

        paint = new Paint();
        paint.setAntiAlias(true);
        speed = surface.random.nextFloat();

        // Every branch sets the same values, so any height up to 600 lowers maxSpeed from 3 to 2
        // and leaves fadeStep at 2.
        if (h <= 600) {
            if (h > 500) {
                maxSpeed = 2;
                fadeStep = 2;
            } else if (h > 350) {
                maxSpeed = 2;
                fadeStep = 2;
            } else if (h > 300) {
                maxSpeed = 2;
                fadeStep = 2;
            } else {
                maxSpeed = 2;
                fadeStep = 2;
            }
        }

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Paint getPaint() {
        return paint;
    }

    public Rect getSrcRect() {
        return srcRect;
    }

    // Moves the particle one step upwards; returns null once it reaches the top.
    public Rect advance() {

        posY = posY - speed;
        // Speed grows by 0.5 while below maxSpeed, so it can overshoot: from 0.3 with maxSpeed 2
        // it goes 0.8, 1.3, 1.8, 2.3 and then stays at 2.3.
        if(speed < maxSpeed) speed = speed + acceleration;
        if (posY < floorY) {
            posY = floorY;
            return null;
        }
        posX = posX + drift;
        // The bounds keep posX at least halfWidth from each edge, so the bitmap, drawn
        // posX±halfWidth wide, stays within the width; crossing one reverses drift.
        if (posX > rightBound || posX < leftBound) {
            drift = -drift;
        }else{
            if (jitterCounter > driftChangeInterval) {
                // After more than driftChangeInterval (30 to 59) frames inside the bounds, drift
                // is reset to a random value in (-1, 1].
                drift = 1.0f-surface.random.nextFloat()*2;
                jitterCounter = 0;
            }
        }

        jitterCounter++;

        // grows to full size during the first spreadFrames frames
        if (frame < spreadFrames) {
            // Example at frame 8 of 16: percent 0.5, so the rect is halfWidth wide and half the
            // bitmap height tall, with its bottom on posY.
            float percent = ((float) frame / spreadFrames);
            dstRect.left = (int) (posX - halfWidth * percent);
            dstRect.right = (int) (posX + halfWidth * percent);
            dstRect.top = (int) (posY - bitmapHeight * percent);
            dstRect.bottom = (int) posY;
        } else {
            dstRect.left = (int) (posX - halfWidth);
            dstRect.right = (int) (posX + halfWidth);
            dstRect.top = (int) (posY - bitmapHeight);
            dstRect.bottom = (int) posY;
        }

        frame++;
        updateAlpha();
        return dstRect;
    }

    private int updateAlpha() {
        // While more than one bitmap height from the top, alpha drops by fadeStep per frame, so
        // 255 reaches 0 after 128 frames at step 2; within that last height it drops to 0 at once.
        int y = (int)posY;
        if(y > bitmapHeight){
            alpha-=fadeStep;
            if(alpha < 0){
                alpha = 0;
            }
            paint.setAlpha(alpha);
        } else if (y <= bitmapHeight){
            alpha = 0;
            paint.setAlpha(alpha);
        }
        return 0;
    }

    public int getAlpha(){
        return alpha;
    }
}
