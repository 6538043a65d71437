/*
 * Pairs an optional byte-string key with a nested Item; Body carries it as field 5. Parsing fills
 * key and item from tags 10 and 18, and writing emits them in that order when their presence flags
 * are set.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Record extends MessageMicro {
  // optional bytes key = 1;
  private boolean keySet;
  /**
   * Shared empty default; hasKey decides presence.
   */
  private ByteStringMicro key = ByteStringMicro.EMPTY;

  public ByteStringMicro getKey() {
    return key;
  }

  public boolean hasKey() {
    return keySet;
  }

  public Record setKey(ByteStringMicro value) {
    keySet = true;
    key = value;
    return this;
  }

  // optional Item item = 2;
  private boolean itemSet;
  private Item item = null;

  public boolean hasItem() {
    return itemSet;
  }

  public Item getItem() {
    return item;
  }

  /**
   * Null is refused before the flag changes.
   */
  public Record setItem(Item value) {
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
    // optional bytes key = 1;
    if (hasKey()) {
      output.writeBytes(1, getKey());
    }
    // optional Item item = 2;
    if (hasItem()) {
      output.writeMessage(2, getItem());
    }
  }


  /**
   * Cached by getSerializedSize; -1 until that runs.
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
    // optional Item item = 2;
    if (hasItem()) {
      size += CodedOutputStreamMicro.computeMessageSize(2, getItem());
    }
    cachedSize = size;
    return size;
  }

  public Record mergeFields(CodedInputStreamMicro input) throws IOException {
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
        case 10: {
          setKey(input.readBytes());
          break;
        }
        case 18: {
          // A new Item is built for each occurrence and replaces any earlier one.
          Item item = new Item();
          input.readMessage(item);
          setItem(item);
          break;
        }
      }
    }
  }

}
