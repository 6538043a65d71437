/*
 * Outcomes of checkQueue; SenderThread disconnects when it returns TimeoutOccurred.
 */
package com.bralefen.comm.im;

enum QueueResult {
    QueueIsEmpty,
    TimeoutOccurred,
    Continue
}
