/*
 * Stand-in for the protobuf "javamicro" runtime class com.google.protobuf.micro.ByteStringMicro
 * (not served on Maven Central): an immutable byte sequence, backed by protobuf-java's ByteString.
 */
package com.google.protobuf.micro;

import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;

public final class ByteStringMicro {

    public static final ByteStringMicro EMPTY = new ByteStringMicro(ByteString.EMPTY);

    final ByteString bytes;

    ByteStringMicro(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteStringMicro copyFrom(byte[] bytes) {
        return new ByteStringMicro(ByteString.copyFrom(bytes));
    }

    public static ByteStringMicro copyFrom(byte[] bytes, int offset, int size) {
        return new ByteStringMicro(ByteString.copyFrom(bytes, offset, size));
    }

    public static ByteStringMicro copyFrom(String text, String charsetName) throws UnsupportedEncodingException {
        return new ByteStringMicro(ByteString.copyFrom(text, charsetName));
    }

    public static ByteStringMicro copyFromUtf8(String text) {
        return new ByteStringMicro(ByteString.copyFromUtf8(text));
    }

    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    public int size() {
        return bytes.size();
    }

    public boolean isEmpty() {
        return bytes.isEmpty();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public String toString(String charsetName) throws UnsupportedEncodingException {
        return bytes.toString(charsetName);
    }

    public String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteStringMicro && bytes.equals(((ByteStringMicro) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
