package com.bralefen.sdk.hjbase.eventbus;

/**
 * Reordering changes ordinal(); renaming changes name() and anything stored by it.
 */
public enum Events$PaymentStatus {
    SUCCESS, PROCESSING,FAIL,CANCEL
}
