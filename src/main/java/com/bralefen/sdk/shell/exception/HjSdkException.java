package com.bralefen.sdk.shell.exception;

/**
 * Thrown by the SDK facade when a call cannot start (SDK not initialised, no activity).
 */
public class HjSdkException extends Exception {
    /**
     * Carries a message only, with no cause and no error code.
     */
    public HjSdkException(String message) {
        super(message);
    }
}
