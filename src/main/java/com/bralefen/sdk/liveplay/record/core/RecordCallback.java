/*
 * Receives a start notice and a final RecordResult for each recording attempt.
 */
package com.bralefen.sdk.liveplay.record.core;

public abstract class RecordCallback {
    public void onStart() {

    }

    public abstract void onResult(RecordResult result);

}
