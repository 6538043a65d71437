package com.bralefen.sdk.hjbase.base;

/**
 * Marker for classes whose names the SDK keeps (reflection, JS bridges, public API).
 */
public interface KeepProguard {
}
