package com.bralefen.sdk.hjbase.network;

/**
 * A failed request. Error type 1: no response (network failure); 2: the body could not be read or
 * parsed; -1: the server answered with a nonzero errno.
 */
public class HttpError extends Exception {

    public static final int TYPE_NO_RESPONSE = 1;
    public static final int TYPE_PARSE = 2;

    private int errorType;

    /**
     * This constructor leaves errorType at 0, which none of the named types use.
     */
    public HttpError(String message) {
        super(message);
    }

    public HttpError(String message, int errorType) {
        super(message);
        this.errorType = errorType;
    }

    public HttpError(Throwable cause) {
        // The cause's message becomes this error's message. The type is always no-response.
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorType = TYPE_NO_RESPONSE;
    }

    public int getErrorType() {
        return errorType;
    }
}
