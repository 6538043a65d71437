/*
 * Stand-in for the protobuf "javamicro" runtime class com.google.protobuf.micro.CodedInputStreamMicro
 * (not served on Maven Central). Every read is handed on to protobuf-java's CodedInputStream.
 */
package com.google.protobuf.micro;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class CodedInputStreamMicro {

    private final CodedInputStream in;

    private CodedInputStreamMicro(CodedInputStream in) {
        this.in = in;
    }

    public static CodedInputStreamMicro newInstance(InputStream input) {
        return new CodedInputStreamMicro(CodedInputStream.newInstance(input));
    }

    public static CodedInputStreamMicro newInstance(byte[] buf) {
        return newInstance(buf, 0, buf.length);
    }

    public static CodedInputStreamMicro newInstance(byte[] buf, int off, int len) {
        return new CodedInputStreamMicro(CodedInputStream.newInstance(buf, off, len));
    }

    /**
     * Only readTag and checkLastTagWas rewrap failures as InvalidProtocolBufferMicroException. The
     * other reads pass on protobuf-java's own exceptions, whereas javamicro throws
     * InvalidProtocolBufferMicroException for malformed input in any read.
     */
    public int readTag() throws IOException {
        try {
            return in.readTag();
        } catch (IOException e) {
            throw InvalidProtocolBufferMicroException.of(e);
        }
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferMicroException {
        try {
            in.checkLastTagWas(value);
        } catch (IOException e) {
            throw InvalidProtocolBufferMicroException.of(e);
        }
    }

    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    public void skipMessage() throws IOException {
        in.skipMessage();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public long readUInt64() throws IOException {
        return in.readUInt64();
    }

    public long readInt64() throws IOException {
        return in.readInt64();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public long readFixed64() throws IOException {
        return in.readFixed64();
    }

    public int readFixed32() throws IOException {
        return in.readFixed32();
    }

    public boolean readBool() throws IOException {
        return in.readBool();
    }

    public String readString() throws IOException {
        return in.readString();
    }

    public void readMessage(MessageMicro msg) throws IOException {
        final int length = in.readRawVarint32();
        final int oldLimit = in.pushLimit(length);
        // Nesting depth is not counted here, unlike javamicro, whose readMessage throws once its
        // recursion limit is reached.
        msg.mergeFrom(this);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    public ByteStringMicro readBytes() throws IOException {
        return new ByteStringMicro(in.readBytes());
    }

    public int readUInt32() throws IOException {
        return in.readUInt32();
    }

    public int readEnum() throws IOException {
        return in.readEnum();
    }

    public int readSInt32() throws IOException {
        return in.readSInt32();
    }

    public long readSInt64() throws IOException {
        return in.readSInt64();
    }

    public int readRawVarint32() throws IOException {
        return in.readRawVarint32();
    }

    public boolean isAtEnd() throws IOException {
        return in.isAtEnd();
    }
}
