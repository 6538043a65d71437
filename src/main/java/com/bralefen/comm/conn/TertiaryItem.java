/*
 * Wraps one optional Item as field 1; Response carries it as field 17, and the static parseFrom
 * also decodes it alone from a byte array.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class TertiaryItem extends MessageMicro {
  // optional Item item = 1;
  private boolean itemSet;
  /**
   * Null until set, so getItem returns null while hasItem is false.
   */
  private Item item = null;

  public boolean hasItem() {
    return itemSet;
  }

  public Item getItem() {
    return item;
  }

  public TertiaryItem setItem(Item value) {
    if (value == null) {
    throw new NullPointerException();
  }
    itemSet = true;
    item = value;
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
    // optional Item item = 1;
    if (hasItem()) {
      output.writeMessage(1, getItem());
    }
  }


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
    // optional Item item = 1;
    if (hasItem()) {
      size += CodedOutputStreamMicro.computeMessageSize(1, getItem());
    }
    cachedSize = size;
    return size;
  }

  public TertiaryItem mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited; each occurrence replaces the previous Item.
        case 10: {
          Item item = new Item();
          input.readMessage(item);
          setItem(item);
          break;
        }
      }
    }
  }

  
  /**
   * Decodes a complete buffer into a new TertiaryItem; the cast matches the this returned by
   * mergeFields, and malformed data raises InvalidProtocolBufferMicroException.
   */
  public static TertiaryItem parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (TertiaryItem) new TertiaryItem().mergeFrom(data);
  }
  
}
