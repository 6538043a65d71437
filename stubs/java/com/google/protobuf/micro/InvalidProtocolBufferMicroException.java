/*
 * Stand-in for the protobuf "javamicro" runtime class
 * com.google.protobuf.micro.InvalidProtocolBufferMicroException (not served on Maven Central).
 */
package com.google.protobuf.micro;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {

    public InvalidProtocolBufferMicroException(String description) {
        super(description);
    }

    /**
     * The library has no such factory. It keeps an exception that already has this type and wraps
     * any other with its message and cause.
     */
    static InvalidProtocolBufferMicroException of(IOException e) {
        if (e instanceof InvalidProtocolBufferMicroException) {
            return (InvalidProtocolBufferMicroException) e;
        }
        InvalidProtocolBufferMicroException ex = new InvalidProtocolBufferMicroException(e.getMessage());
        ex.initCause(e);
        return ex;
    }
}
