/*
 * Holds four optional protocol-buffer fields: two byte strings, a nested Item and an int32, each
 * paired with a presence flag that decides whether it is written. mergeFields reads tagged fields
 * from a CodedInputStreamMicro into the setters. writeTo and getSerializedSize walk the same
 * present fields in field-number order, and getSerializedSize caches its total for getCachedSize.
 * Body embeds this message as its field 4.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Attachment extends MessageMicro {
  // optional bytes data = 1;
  private boolean dataSet;
  /**
   * Starts as the shared empty byte string, and getData returns it even while hasData is false, so
   * callers check hasData to tell an absent field from a set one.
   */
  private ByteStringMicro data = ByteStringMicro.EMPTY;

  public ByteStringMicro getData() {
    return data;
  }

  public boolean hasData() {
    return dataSet;
  }

  /**
   * Setting a value equal to the default still marks the field present, so it is still written by
   * writeTo and counted by getSerializedSize.
   */
  public Attachment setData(ByteStringMicro value) {
    dataSet = true;
    data = value;
    return this;
  }

  // optional Item entry = 2;
  private boolean entrySet;
  private Item entry = null;

  public boolean hasEntry() {
    return entrySet;
  }

  public Item getEntry() {
    return entry;
  }

  /**
   * Null is rejected before the flag is touched, so a failed call leaves hasEntry as it was.
   */
  public Attachment setEntry(Item value) {
    if (value == null) {
    throw new NullPointerException();
  }
    entrySet = true;
    entry = value;
    return this;
  }

  // optional int32 kind = 3;
  private boolean kindSet;
  private int kind = 0;

  public int getKind() {
    return kind;
  }

  public boolean hasKind() {
    return kindSet;
  }

  public Attachment setKind(int value) {
    kindSet = true;
    kind = value;
    return this;
  }

  // optional bytes extra = 4;
  private boolean extraSet;
  private ByteStringMicro extra = ByteStringMicro.EMPTY;

  public ByteStringMicro getExtra() {
    return extra;
  }

  public boolean hasExtra() {
    return extraSet;
  }

  public Attachment setExtra(ByteStringMicro value) {
    extraSet = true;
    extra = value;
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
    // optional bytes data = 1;
    if (hasData()) {
      output.writeBytes(1, getData());
    }
    // optional Item entry = 2;
    if (hasEntry()) {
      output.writeMessage(2, getEntry());
    }
    // optional int32 kind = 3;
    if (hasKind()) {
      output.writeInt32(3, getKind());
    }
    // optional bytes extra = 4;
    if (hasExtra()) {
      output.writeBytes(4, getExtra());
    }
  }


  /**
   * -1 means no size has been computed yet. Setters do not reset it, so after a change
   * getCachedSize returns the old total until getSerializedSize runs again.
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
    // optional bytes data = 1;
    if (hasData()) {
      size += CodedOutputStreamMicro.computeBytesSize(1, getData());
    }
    // optional Item entry = 2;
    if (hasEntry()) {
      size += CodedOutputStreamMicro.computeMessageSize(2, getEntry());
    }
    // optional int32 kind = 3;
    if (hasKind()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getKind());
    }
    // optional bytes extra = 4;
    if (hasExtra()) {
      size += CodedOutputStreamMicro.computeBytesSize(4, getExtra());
    }
    cachedSize = size;
    return size;
  }

  public Attachment mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      // Each tag packs the field number and wire type as (field << 3) | type: 10 is field 1
      // length-delimited, 24 is field 3 as a varint. readTag returns 0 at the end of input, which
      // ends the loop.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // The library skips any tag not matched below. It returns false on an end-group tag,
          // which also ends this message.
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setData(input.readBytes());
          break;
        }
        case 18: {
          // A fresh Item is filled and then replaces any earlier entry, so when field 2 appears
          // twice in the input only the last occurrence is kept, not a merge of both.
          Item item = new Item();
          input.readMessage(item);
          setEntry(item);
          break;
        }
        case 24: {
          setKind(input.readInt32());
          break;
        }
        case 34: {
          setExtra(input.readBytes());
          break;
        }
      }
    }
  }

}
