/*
 * Describes a nested metadata message with nine optional fields: two byte strings, a nested
 * Section, three int32 values, two coordinates and a 64-bit timestamp. Response holds it as field
 * 13, and the static parseFrom can also decode it alone from bytes. Each setter raises a presence
 * flag. writeTo and getSerializedSize test those flags in the same field order, so the computed
 * size matches the bytes written as long as no field changes between the two calls.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Header extends MessageMicro {
  // optional bytes trace_id = 1;
  private boolean traceIdSet;
  /**
   * Shared empty default; hasTraceId, not the bytes, decides presence.
   */
  private ByteStringMicro traceId = ByteStringMicro.EMPTY;

  public ByteStringMicro getTraceId() {
    return traceId;
  }

  public boolean hasTraceId() {
    return traceIdSet;
  }

  public Header setTraceId(ByteStringMicro value) {
    traceIdSet = true;
    traceId = value;
    return this;
  }

  // optional Section section = 2;
  private boolean sectionSet;
  private Section section = null;

  public boolean hasSection() {
    return sectionSet;
  }

  public Section getSection() {
    return section;
  }

  /**
   * Null is refused. The Section is kept by reference, so later changes to that object show up
   * when this Header is written.
   */
  public Header setSection(Section value) {
    if (value == null) {
    throw new NullPointerException();
  }
    sectionSet = true;
    section = value;
    return this;
  }

  // optional int32 code = 3;
  private boolean codeSet;
  /**
   * code, width and height use int32 encoding: values 0 to 127 take one byte after the tag, while
   * a negative value is sign-extended to ten bytes.
   */
  private int code = 0;

  public int getCode() {
    return code;
  }

  public boolean hasCode() {
    return codeSet;
  }

  public Header setCode(int value) {
    codeSet = true;
    code = value;
    return this;
  }

  // optional bytes token = 4;
  private boolean tokenSet;
  private ByteStringMicro token = ByteStringMicro.EMPTY;

  public ByteStringMicro getToken() {
    return token;
  }

  public boolean hasToken() {
    return tokenSet;
  }

  public Header setToken(ByteStringMicro value) {
    tokenSet = true;
    token = value;
    return this;
  }

  // optional int32 width = 5;
  private boolean widthSet;
  private int width = 0;

  public int getWidth() {
    return width;
  }

  public boolean hasWidth() {
    return widthSet;
  }

  public Header setWidth(int value) {
    widthSet = true;
    width = value;
    return this;
  }

  // optional int32 height = 6;
  private boolean heightSet;
  private int height = 0;

  public int getHeight() {
    return height;
  }

  public boolean hasHeight() {
    return heightSet;
  }

  public Header setHeight(int value) {
    heightSet = true;
    height = value;
    return this;
  }

  // optional sint32 x = 7;
  private boolean xSet;
  /**
   * x and y go through writeUInt32 and readUInt32, so each int is restored unchanged; a negative
   * value takes five bytes.
   */
  private int x = 0;

  public int getX() {
    return x;
  }

  public boolean hasX() {
    return xSet;
  }

  public Header setX(int value) {
    xSet = true;
    x = value;
    return this;
  }

  // optional sint32 y = 8;
  private boolean ySet;
  private int y = 0;

  public int getY() {
    return y;
  }

  public boolean hasY() {
    return ySet;
  }

  public Header setY(int value) {
    ySet = true;
    y = value;
    return this;
  }

  // optional int64 timestamp = 9;
  private boolean timestampSet;
  /**
   * Written with writeUInt64. For example, 1000 needs ten bits and so two varint bytes at seven
   * bits per byte.
   */
  private long timestamp = 0L;

  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasTimestamp() {
    return timestampSet;
  }

  public Header setTimestamp(long value) {
    timestampSet = true;
    timestamp = value;
    return this;
  }

  @Override
  public MessageMicro mergeFrom(CodedInputStreamMicro input)
      throws IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
      throws IOException {
    // optional bytes trace_id = 1;
    if (hasTraceId()) {
      output.writeBytes(1, getTraceId());
    }
    // optional Section section = 2;
    if (hasSection()) {
      output.writeMessage(2, getSection());
    }
    // optional int32 code = 3;
    if (hasCode()) {
      output.writeInt32(3, getCode());
    }
    // optional bytes token = 4;
    if (hasToken()) {
      output.writeBytes(4, getToken());
    }
    // optional int32 width = 5;
    if (hasWidth()) {
      output.writeInt32(5, getWidth());
    }
    // optional int32 height = 6;
    if (hasHeight()) {
      output.writeInt32(6, getHeight());
    }
    // optional sint32 x = 7;
    if (hasX()) {
      output.writeUInt32(7, getX());
    }
    // optional sint32 y = 8;
    if (hasY()) {
      output.writeUInt32(8, getY());
    }
    // optional int64 timestamp = 9;
    if (hasTimestamp()) {
      output.writeUInt64(9, getTimestamp());
    }
  }


  /**
   * Last result of getSerializedSize, or -1 before the first computation. Setters leave it
   * untouched.
   */
  private int cachedSize = -1;
  @Override
  public int getCachedSize() {
    if (cachedSize < 0) {
      // Compute the size.
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    // optional bytes trace_id = 1;
    if (hasTraceId()) {
      size += CodedOutputStreamMicro.computeBytesSize(1, getTraceId());
    }
    // optional Section section = 2;
    if (hasSection()) {
      size += CodedOutputStreamMicro.computeMessageSize(2, getSection());
    }
    // optional int32 code = 3;
    if (hasCode()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getCode());
    }
    // optional bytes token = 4;
    if (hasToken()) {
      size += CodedOutputStreamMicro.computeBytesSize(4, getToken());
    }
    // optional int32 width = 5;
    if (hasWidth()) {
      size += CodedOutputStreamMicro.computeInt32Size(5, getWidth());
    }
    // optional int32 height = 6;
    if (hasHeight()) {
      size += CodedOutputStreamMicro.computeInt32Size(6, getHeight());
    }
    // optional sint32 x = 7;
    if (hasX()) {
      size += CodedOutputStreamMicro.computeUInt32Size(7, getX());
    }
    // optional sint32 y = 8;
    if (hasY()) {
      size += CodedOutputStreamMicro.computeUInt32Size(8, getY());
    }
    // optional int64 timestamp = 9;
    if (hasTimestamp()) {
      size += CodedOutputStreamMicro.computeUInt64Size(9, getTimestamp());
    }
    cachedSize = size;
    return size;
  }

  public Header mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18 and 34 are fields 1, 2 and 4, length-delimited. Tags 24, 40, 48, 56, 64 and 72
      // are fields 3, 5, 6, 7, 8 and 9 as varints; for example 9 << 3 = 72.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setTraceId(input.readBytes());
          break;
        }
        case 18: {
          // A new Section is built for each occurrence, so a later field 2 replaces the earlier
          // one instead of merging into it.
          Section item = new Section();
          input.readMessage(item);
          setSection(item);
          break;
        }
        case 24: {
          setCode(input.readInt32());
          break;
        }
        case 34: {
          setToken(input.readBytes());
          break;
        }
        case 40: {
          setWidth(input.readInt32());
          break;
        }
        case 48: {
          setHeight(input.readInt32());
          break;
        }
        case 56: {
          setX(input.readUInt32());
          break;
        }
        case 64: {
          setY(input.readUInt32());
          break;
        }
        case 72: {
          setTimestamp(input.readUInt64());
          break;
        }
      }
    }
  }

  
  /**
   * Decodes a standalone buffer into a new Header; malformed input surfaces as
   * InvalidProtocolBufferMicroException, and the cast matches what mergeFields returns.
   */
  public static Header parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (Header) new Header().mergeFrom(data);
  }
  
}
