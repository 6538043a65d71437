/*
 * Abstract sink that receives each captured screen frame and its release.
 */
package com.bralefen.sdk.liveplay.record.core;

public abstract class FrameListener {

    // SCREEN CAPTURE THREAD!
    public abstract void onFrame(Frame frame);

    public abstract void onFrameReleased(Frame frame);
}
