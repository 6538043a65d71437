/*
 * Wraps one optional Item as field 1; Response carries it as field 5, and every read, size and
 * write forwards to the nested Item.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class ItemRef extends MessageMicro {
  // optional Item entry = 1;
  private boolean entrySet;
  /**
   * Null until set, so getEntry returns null while hasEntry is false.
   */
  private Item entry = null;

  public boolean hasEntry() {
    return entrySet;
  }

  public Item getEntry() {
    return entry;
  }

  public ItemRef setEntry(Item value) {
    if (value == null) {
    throw new NullPointerException();
  }
    entrySet = true;
    entry = value;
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
    // optional Item entry = 1;
    if (hasEntry()) {
      output.writeMessage(1, getEntry());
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
    // optional Item entry = 1;
    if (hasEntry()) {
      // Tag, length prefix and the Item's size; an empty Item still costs 1 + 1 + 0 = 2 bytes once
      // present.
      size += CodedOutputStreamMicro.computeMessageSize(1, getEntry());
    }
    cachedSize = size;
    return size;
  }

  public ItemRef mergeFields(CodedInputStreamMicro input) throws IOException {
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
        // Tag 10 is field 1, length-delimited. A repeated occurrence replaces the previous Item.
        case 10: {
          Item item = new Item();
          input.readMessage(item);
          setEntry(item);
          break;
        }
      }
    }
  }

}
