package com.qihoo.livecloud.upload.utils;

/**
 * Stand-in for the live-cloud SDK's upload error (com.qihoo.livecloud.upload.utils.UploadError).
 */
public class UploadError {

    private final int code;
    private final String message;

    public UploadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
