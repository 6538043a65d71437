/*
 * Carries an optional type number and up to three nested messages (Range, Attachment and Record),
 * each with a presence flag. Envelope nests it as field 2, so Envelope.parseFrom fills it through
 * mergeFields, which creates each child, reads it with readMessage and hands it to the matching
 * setter. writeTo emits fields 1, 3, 4 and 5 in that order. No field 2 is handled here, so a field
 * 2 in the input goes down the unknown-field path.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Body extends MessageMicro {
  // optional sint32 type = 1;
  private boolean typeSet;
  /**
   * Read with readUInt32 and written with writeUInt32, so the stored int passes through the same
   * varint form both ways and comes back unchanged.
   */
  private int type = 0;

  public int getType() {
    return type;
  }

  public boolean hasType() {
    return typeSet;
  }

  public Body setType(int value) {
    typeSet = true;
    type = value;
    return this;
  }

  // optional Range range = 3;
  private boolean rangeSet;
  private Range range = null;

  public boolean hasRange() {
    return rangeSet;
  }

  public Range getRange() {
    return range;
  }

  /**
   * Null is refused with NullPointerException. There is no clear method, so once a range is set,
   * hasRange stays true for the life of the object.
   */
  public Body setRange(Range value) {
    if (value == null) {
    throw new NullPointerException();
  }
    rangeSet = true;
    range = value;
    return this;
  }

  // optional Attachment attachment = 4;
  private boolean attachmentSet;
  private Attachment attachment = null;

  public boolean hasAttachment() {
    return attachmentSet;
  }

  public Attachment getAttachment() {
    return attachment;
  }

  public Body setAttachment(Attachment value) {
    if (value == null) {
    throw new NullPointerException();
  }
    attachmentSet = true;
    attachment = value;
    return this;
  }

  // optional Record record = 5;
  private boolean recordSet;
  private Record record = null;

  public boolean hasRecord() {
    return recordSet;
  }

  public Record getRecord() {
    return record;
  }

  public Body setRecord(Record value) {
    if (value == null) {
    throw new NullPointerException();
  }
    recordSet = true;
    record = value;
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
    // optional sint32 type = 1;
    if (hasType()) {
      output.writeUInt32(1, getType());
    }
    // optional Range range = 3;
    if (hasRange()) {
      output.writeMessage(3, getRange());
    }
    // optional Attachment attachment = 4;
    if (hasAttachment()) {
      output.writeMessage(4, getAttachment());
    }
    // optional Record record = 5;
    if (hasRecord()) {
      output.writeMessage(5, getRecord());
    }
  }


  /**
   * Holds the last total from getSerializedSize; -1 means none has been computed yet.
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
    // optional sint32 type = 1;
    if (hasType()) {
      size += CodedOutputStreamMicro.computeUInt32Size(1, getType());
    }
    // optional Range range = 3;
    if (hasRange()) {
      // computeMessageSize counts the tag, the length prefix and the child's size, which it gets
      // by calling the child's getSerializedSize. This refreshes each child's cached size as a
      // side effect.
      size += CodedOutputStreamMicro.computeMessageSize(3, getRange());
    }
    // optional Attachment attachment = 4;
    if (hasAttachment()) {
      size += CodedOutputStreamMicro.computeMessageSize(4, getAttachment());
    }
    // optional Record record = 5;
    if (hasRecord()) {
      size += CodedOutputStreamMicro.computeMessageSize(5, getRecord());
    }
    cachedSize = size;
    return size;
  }

  public Body mergeFields(CodedInputStreamMicro input) throws IOException {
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
        // Tag 8 is field 1 as a varint (1 << 3 | 0). Tags 26, 34 and 42 are fields 3, 4 and 5,
        // length-delimited.
        case 8: {
          setType(input.readUInt32());
          break;
        }
        case 26: {
          // Each nested occurrence builds a new object, so a later copy of the field replaces an
          // earlier one instead of merging into it.
          Range item = new Range();
          input.readMessage(item);
          setRange(item);
          break;
        }
        case 34: {
          Attachment item = new Attachment();
          input.readMessage(item);
          setAttachment(item);
          break;
        }
        case 42: {
          Record item = new Record();
          input.readMessage(item);
          setRecord(item);
          break;
        }
      }
    }
  }

}
