/*
 * Holds one option entry: an int32 id, a byte payload, a weight and a priority, each optional with
 * a presence flag. Response collects these in its repeated field 200. Each Option is read through
 * mergeFields and written back by writeTo in field order 1 to 4.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Option extends MessageMicro {
  // optional int32 id = 1;
  private boolean idSet;
  /**
   * id, weight and priority use int32 encoding: values 0 to 127 fit in one byte after the tag, and
   * negative values take ten.
   */
  private int id = 0;

  public int getId() {
    return id;
  }

  public boolean hasId() {
    return idSet;
  }

  public Option setId(int value) {
    idSet = true;
    id = value;
    return this;
  }

  // optional bytes data = 2;
  private boolean dataSet;
  /**
   * Shared empty default; hasData decides whether field 2 is written.
   */
  private ByteStringMicro data = ByteStringMicro.EMPTY;

  public ByteStringMicro getData() {
    return data;
  }

  public boolean hasData() {
    return dataSet;
  }

  public Option setData(ByteStringMicro value) {
    dataSet = true;
    data = value;
    return this;
  }

  // optional int32 weight = 3;
  private boolean weightSet;
  private int weight = 0;

  public int getWeight() {
    return weight;
  }

  public boolean hasWeight() {
    return weightSet;
  }

  public Option setWeight(int value) {
    weightSet = true;
    weight = value;
    return this;
  }

  // optional int32 priority = 4;
  private boolean prioritySet;
  private int priority = 0;

  public int getPriority() {
    return priority;
  }

  public boolean hasPriority() {
    return prioritySet;
  }

  public Option setPriority(int value) {
    prioritySet = true;
    priority = value;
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
    // optional int32 id = 1;
    if (hasId()) {
      output.writeInt32(1, getId());
    }
    // optional bytes data = 2;
    if (hasData()) {
      output.writeBytes(2, getData());
    }
    // optional int32 weight = 3;
    if (hasWeight()) {
      output.writeInt32(3, getWeight());
    }
    // optional int32 priority = 4;
    if (hasPriority()) {
      output.writeInt32(4, getPriority());
    }
  }


  /**
   * -1 until getSerializedSize first runs; afterwards it holds the last computed total.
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
    // optional int32 id = 1;
    if (hasId()) {
      // For example, an id of 300 costs 1 tag byte plus 2 varint bytes (300 needs nine bits), for
      // 3 in all.
      size += CodedOutputStreamMicro.computeInt32Size(1, getId());
    }
    // optional bytes data = 2;
    if (hasData()) {
      size += CodedOutputStreamMicro.computeBytesSize(2, getData());
    }
    // optional int32 weight = 3;
    if (hasWeight()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getWeight());
    }
    // optional int32 priority = 4;
    if (hasPriority()) {
      size += CodedOutputStreamMicro.computeInt32Size(4, getPriority());
    }
    cachedSize = size;
    return size;
  }

  public Option mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8, 24 and 32 are fields 1, 3 and 4 as varints; tag 18 is field 2, length-delimited.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // If a field repeats in the input, the last value read wins.
          setId(input.readInt32());
          break;
        }
        case 18: {
          setData(input.readBytes());
          break;
        }
        case 24: {
          setWeight(input.readInt32());
          break;
        }
        case 32: {
          setPriority(input.readInt32());
          break;
        }
      }
    }
  }

}
