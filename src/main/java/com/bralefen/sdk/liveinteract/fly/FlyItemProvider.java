/*
 * Source of the next message a lane shows; null means none is waiting.
 */
package com.bralefen.sdk.liveinteract.fly;

public interface FlyItemProvider {

    FlyMessage nextMessage();
}
