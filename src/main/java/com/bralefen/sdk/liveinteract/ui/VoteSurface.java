/*
 * Transparent SurfaceView that animates Particle objects on its own thread. addParticle adds to a
 * synchronized list from the caller's thread and makes sure a draw thread is running. That thread
 * calls drawFrame about every 10 ms, clearing the surface and drawing each particle's next
 * position. The loop ends when the list runs empty, the surface is destroyed or the view is
 * detached, and the next addParticle starts it again. surfaceReady gates drawing and follows
 * surface creation and visibility.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class VoteSurface extends SurfaceView implements
        SurfaceHolder.Callback, Runnable {

    private SurfaceHolder holder;

    private List<Particle> particles= Collections.synchronizedList(new ArrayList<Particle>());
    private Paint paint;
    private Canvas canvas;

    private boolean running;
    private Thread drawThread;
    /**
     * Shared with Particle, which draws its starting speed and drift from it.
     */
    Random random = new Random();
    private long lastAddTime = 0;
    private boolean surfaceReady = false;

    public VoteSurface(Context context) {
        super(context);
        init(context);
    }

    public VoteSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoteSurface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        holder = getHolder();
        holder.addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setFocusable(true);
        setZOrderOnTop(true);
        // The thread starts here and polls without drawing until surfaceReady is true; the first
        // drawn frame then finds the list empty and stops the loop.
        startThread();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case VISIBLE: {
                surfaceReady = true;
                break;
            }
            case INVISIBLE:
            case GONE: {
                // While hidden, drawParticles is never reached, so the loop keeps polling instead
                // of stopping itself.
                surfaceReady = false;
                break;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing running makes the draw loop exit at its next keepRunning check.
        running = false;
        surfaceReady = false;
        particles.clear();
    }

    public void drawFrame() {
        if (surfaceReady) {
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {

                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawParticles(canvas);
                }
            } catch (Exception e){

            } finally {
                try {
                    // Posting in finally releases the canvas lock even when drawing throws;
                    // exceptions from drawing and from posting are both swallowed.
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                } catch (Exception e){

                }
            }
        }
    }

    public void drawParticles(Canvas canvas) {
        // An empty list ends the draw loop; addParticle restarts it.
        if(particles.size() <= 0){
            running = false;
        }
        // After index i is removed, i-- keeps the element that shifted into i from being skipped;
        // a particle is dropped when it has faded, has reached the top or throws.
        for(int i = 0 ; i < particles.size() ; i++){
            try {
                Particle p = particles.get(i);
                if(p.getAlpha() <= 0){
                    particles.remove(i);
                    i--;
                    continue;
                }
                Rect src = p.getSrcRect();
                Rect dst = p.advance();
                if (dst == null){
                    particles.remove(i);
                    i--;
                    continue;
                }
                canvas.drawBitmap(p.getBitmap(), src, dst,
                        p.getPaint());
            } catch (Exception e){
                particles.remove(i);
                i--;
            }
        }

    }

    public void addParticle(Bitmap bitmap) {
        // A particle is admitted while the list holds 50 or fewer, so the list can reach 51; calls
        // within 10 ms of the previous add are dropped.
        if (particles.size() <= 50) {

            if (System.currentTimeMillis() - lastAddTime < 10) {
                return;
            }
            lastAddTime = System.currentTimeMillis();
            particles.add(new Particle(this, getWidth(), getHeight(), bitmap));
            startThread();
        }
    }

    private synchronized void startThread() {
        // Starts a new thread only if no draw thread is alive; otherwise the current loop continues.
        running = true;
        if (drawThread == null || !drawThread.isAlive()) {
            drawThread = new Thread(this);
            drawThread.setPriority(Thread.MAX_PRIORITY);
            drawThread.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        // Clearing drawThread makes keepRunning false for the old thread and lets a later
        // startThread create a new one even while the old one finishes.
        drawThread = null;
    }

    private synchronized boolean keepRunning() {
        // Only the thread recorded in drawThread may keep looping; when that thread stops itself,
        // it also clears drawThread so startThread will create a fresh one.
        boolean current = drawThread == Thread.currentThread();
        if (!running && current) {
            drawThread = null;
        }
        return running && current;
    }

    @Override
    public void run() {
        while (keepRunning()) {
            drawFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
