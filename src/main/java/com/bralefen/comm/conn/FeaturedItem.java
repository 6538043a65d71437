/*
 * Wraps a single optional Item as field 1 so that Response can carry it under its own field number
 * 6; parsing, sizing and writing all pass straight through to the nested Item.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class FeaturedItem extends MessageMicro {
  // optional Item item = 1;
  private boolean itemSet;
  /**
   * Null until setItem or parsing assigns it, so getItem returns null while hasItem is false.
   */
  private Item item = null;

  public boolean hasItem() {
    return itemSet;
  }

  public Item getItem() {
    return item;
  }

  public FeaturedItem setItem(Item value) {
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
      // Counts one tag byte plus the length prefix plus the Item's own size; for a 20-byte Item
      // that is 1 + 1 + 20 = 22.
      size += CodedOutputStreamMicro.computeMessageSize(1, getItem());
    }
    cachedSize = size;
    return size;
  }

  public FeaturedItem mergeFields(CodedInputStreamMicro input) throws IOException {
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
        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A second occurrence replaces the first
        // Item.
        case 10: {
          Item item = new Item();
          input.readMessage(item);
          setItem(item);
          break;
        }
      }
    }
  }

}
