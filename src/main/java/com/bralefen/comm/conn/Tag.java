/*
 * Pairs an optional text name with an optional byte-string type; Item and Section keep lists of
 * these. Both fields are length-delimited, with tags 10 and 18, and each is written only when its
 * presence flag is set.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Tag extends MessageMicro {
  // optional string name = 1;
  private boolean nameSet;
  /**
   * computeStringSize counts UTF-8 bytes, not characters, so non-ASCII names cost more than their
   * length.
   */
  private String name = "";

  public String getName() {
    return name;
  }

  public boolean hasName() {
    return nameSet;
  }

  public Tag setName(String value) {
    nameSet = true;
    name = value;
    return this;
  }

  // optional bytes type = 2;
  private boolean typeSet;
  /**
   * Shared empty default; hasType tells absent from set.
   */
  private ByteStringMicro type = ByteStringMicro.EMPTY;

  public ByteStringMicro getType() {
    return type;
  }

  public boolean hasType() {
    return typeSet;
  }

  public Tag setType(ByteStringMicro value) {
    typeSet = true;
    type = value;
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
    // optional string name = 1;
    if (hasName()) {
      output.writeString(1, getName());
    }
    // optional bytes type = 2;
    if (hasType()) {
      output.writeBytes(2, getType());
    }
  }


  /**
   * Cached by getSerializedSize; -1 until that first runs.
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
    // optional string name = 1;
    if (hasName()) {
      // A three-character ASCII name costs 1 tag byte + 1 length byte + 3 = 5.
      size += CodedOutputStreamMicro.computeStringSize(1, getName());
    }
    // optional bytes type = 2;
    if (hasType()) {
      size += CodedOutputStreamMicro.computeBytesSize(2, getType());
    }
    cachedSize = size;
    return size;
  }

  public Tag mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1 and tag 18 is field 2; a repeated field overwrites the earlier value.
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
          setName(input.readString());
          break;
        }
        case 18: {
          setType(input.readBytes());
          break;
        }
      }
    }
  }

}
