/*
 * Optional hooks: onStart runs once the encoder starts, onStop when capture is torn down.
 */
package com.bralefen.sdk.liveplay.record.core;

public abstract class CodecListener {
    public void onStart() {

    }

    public void onStop() {

    }
}
