package com.bralefen.sdk.hjbase.env;

/**
 * Marker of the callbacks a host (partner) app hands to the SDK.
 */
public interface PartnerCallback {
}
