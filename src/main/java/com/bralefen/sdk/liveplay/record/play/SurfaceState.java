/*
 * Holds the Surface and SurfaceTexture the view last received from its TextureView. The view
 * writes them when the surface is created or destroyed and when the player is recreated, while
 * PlayerCallback reads the surface through a weak reference.
 */
package com.bralefen.sdk.liveplay.record.play;

import android.graphics.SurfaceTexture;
import android.view.Surface;

class SurfaceState {

    final BralefenPlayView view;
    private Surface surface;
    private SurfaceTexture surfaceTexture;

    public SurfaceState(BralefenPlayView view) {
        super();
        this.view = view;
        surface = null;
        surfaceTexture = null;
    }

    public void setSurface(Surface surface) {
        this.surface = null;
        this.surface = surface;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurfaceTexture(SurfaceTexture st) {
        surfaceTexture = null;
        surfaceTexture = st;

    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
