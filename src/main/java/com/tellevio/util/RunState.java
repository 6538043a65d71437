package com.tellevio.util;

/**
 * Life cycle of a decoder user: nothing loaded, or initialised with frames.
 */
public enum RunState {
    /**
     * There is no state for released or failed decoders.
     */
    RUN_NONE,
    RUN_INIT,
}
