/*
 * Holds an optional key with two int32 bounds, start and end; Body embeds it as field 3. Values
 * are stored and written exactly as set: nothing here compares start with end or checks either
 * against the key.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Range extends MessageMicro {
  // optional bytes key = 1;
  private boolean keySet;
  /**
   * Shared empty default; hasKey tells absent from set.
   */
  private ByteStringMicro key = ByteStringMicro.EMPTY;

  public ByteStringMicro getKey() {
    return key;
  }

  public boolean hasKey() {
    return keySet;
  }

  public Range setKey(ByteStringMicro value) {
    keySet = true;
    key = value;
    return this;
  }

  // optional int32 start = 2;
  private boolean startSet;
  /**
   * A start of 0 and an unset start read the same through getStart; only hasStart tells them
   * apart, and only a set field is written.
   */
  private int start = 0;

  public int getStart() {
    return start;
  }

  public boolean hasStart() {
    return startSet;
  }

  public Range setStart(int value) {
    startSet = true;
    start = value;
    return this;
  }

  // optional int32 end = 3;
  private boolean endSet;
  private int end = 0;

  public int getEnd() {
    return end;
  }

  public boolean hasEnd() {
    return endSet;
  }

  public Range setEnd(int value) {
    endSet = true;
    end = value;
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
    // optional bytes key = 1;
    if (hasKey()) {
      output.writeBytes(1, getKey());
    }
    // optional int32 start = 2;
    if (hasStart()) {
      output.writeInt32(2, getStart());
    }
    // optional int32 end = 3;
    if (hasEnd()) {
      output.writeInt32(3, getEnd());
    }
  }


  /**
   * Last total from getSerializedSize, or -1 before the first call.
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
    // optional bytes key = 1;
    if (hasKey()) {
      size += CodedOutputStreamMicro.computeBytesSize(1, getKey());
    }
    // optional int32 start = 2;
    if (hasStart()) {
      size += CodedOutputStreamMicro.computeInt32Size(2, getStart());
    }
    // optional int32 end = 3;
    if (hasEnd()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getEnd());
    }
    cachedSize = size;
    return size;
  }

  public Range mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1, length-delimited; tags 16 and 24 are fields 2 and 3 as varints.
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
          setKey(input.readBytes());
          break;
        }
        case 16: {
          // A negative start is read back exactly, because int32 sign extension round-trips
          // through readInt32.
          setStart(input.readInt32());
          break;
        }
        case 24: {
          setEnd(input.readInt32());
          break;
        }
      }
    }
  }

}
