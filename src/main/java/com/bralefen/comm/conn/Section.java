/*
 * Groups an optional id and title with two repeated lists of Tag (tags and extras), a count and a
 * byte payload. Item holds Sections in its repeated field 9, and Header holds one as field 2. The
 * two lists share the element type and differ only by field number, 3 and 4, so the tag read
 * decides which list a parsed Tag lands in. count is stored apart from the lists, and nothing here
 * ties it to either list's size.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section extends MessageMicro {
  // optional bytes id = 1;
  private boolean idSet;
  /**
   * Shared empty default; hasId decides presence.
   */
  private ByteStringMicro id = ByteStringMicro.EMPTY;

  public ByteStringMicro getId() {
    return id;
  }

  public boolean hasId() {
    return idSet;
  }

  public Section setId(ByteStringMicro value) {
    idSet = true;
    id = value;
    return this;
  }

  // optional string title = 2;
  private boolean titleSet;
  private String title = "";

  public String getTitle() {
    return title;
  }

  public boolean hasTitle() {
    return titleSet;
  }

  public Section setTitle(String value) {
    titleSet = true;
    title = value;
    return this;
  }

  // repeated Tag tags = 3;
  private List<Tag> tags =
    Collections.emptyList();

  /**
   * Returns the live list, which is the shared immutable empty list until the first addTag.
   */
  public List<Tag> getTags() {
    return tags;
  }

  public Section addTag(Tag value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The first add swaps in a private ArrayList, so the shared empty list is never modified.
    if (tags.isEmpty()) {
      tags = new ArrayList<Tag>();
    }
    tags.add(value);
    return this;
  }

  // repeated Tag extras = 4;
  private List<Tag> extras =
    Collections.emptyList();

  /**
   * Same live-list rule as getTags: adding through it fails until addExtra has run once.
   */
  public List<Tag> getExtras() {
    return extras;
  }

  public Section addExtra(Tag value) {
    if (value == null) {
    throw new NullPointerException();
  }
    if (extras.isEmpty()) {
      extras = new ArrayList<Tag>();
    }
    extras.add(value);
    return this;
  }

  // optional int32 count = 5;
  private boolean countSet;
  /**
   * Stored as given; addTag and addExtra do not change it.
   */
  private int count = 0;

  public int getCount() {
    return count;
  }

  public boolean hasCount() {
    return countSet;
  }

  public Section setCount(int value) {
    countSet = true;
    count = value;
    return this;
  }

  // optional bytes payload = 6;
  private boolean payloadSet;
  private ByteStringMicro payload = ByteStringMicro.EMPTY;

  public ByteStringMicro getPayload() {
    return payload;
  }

  public boolean hasPayload() {
    return payloadSet;
  }

  public Section setPayload(ByteStringMicro value) {
    payloadSet = true;
    payload = value;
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
    // optional bytes id = 1;
    if (hasId()) {
      output.writeBytes(1, getId());
    }
    // optional string title = 2;
    if (hasTitle()) {
      output.writeString(2, getTitle());
    }
    // repeated Tag tags = 3;
    for (Tag element : getTags()) {
      // Each element gets its own tag 3 and length prefix, written before any extras.
      output.writeMessage(3, element);
    }
    // repeated Tag extras = 4;
    for (Tag element : getExtras()) {
      output.writeMessage(4, element);
    }
    // optional int32 count = 5;
    if (hasCount()) {
      output.writeInt32(5, getCount());
    }
    // optional bytes payload = 6;
    if (hasPayload()) {
      output.writeBytes(6, getPayload());
    }
  }


  /**
   * Last total from getSerializedSize, or -1 before it first runs.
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
    // optional bytes id = 1;
    if (hasId()) {
      size += CodedOutputStreamMicro.computeBytesSize(1, getId());
    }
    // optional string title = 2;
    if (hasTitle()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getTitle());
    }
    // repeated Tag tags = 3;
    for (Tag element : getTags()) {
      size += CodedOutputStreamMicro.computeMessageSize(3, element);
    }
    // repeated Tag extras = 4;
    for (Tag element : getExtras()) {
      size += CodedOutputStreamMicro.computeMessageSize(4, element);
    }
    // optional int32 count = 5;
    if (hasCount()) {
      size += CodedOutputStreamMicro.computeInt32Size(5, getCount());
    }
    // optional bytes payload = 6;
    if (hasPayload()) {
      size += CodedOutputStreamMicro.computeBytesSize(6, getPayload());
    }
    cachedSize = size;
    return size;
  }

  public Section mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18, 26, 34 and 50 are fields 1, 2, 3, 4 and 6, length-delimited; tag 40 is field
      // 5 as a varint.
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
          setId(input.readBytes());
          break;
        }
        case 18: {
          setTitle(input.readString());
          break;
        }
        case 26: {
          Tag item = new Tag();
          input.readMessage(item);
          addTag(item);
          break;
        }
        case 34: {
          // Tag 34 (field 4) sends the Tag to extras, whereas tag 26 (field 3) sends it to tags.
          Tag item = new Tag();
          input.readMessage(item);
          addExtra(item);
          break;
        }
        case 40: {
          setCount(input.readInt32());
          break;
        }
        case 50: {
          setPayload(input.readBytes());
          break;
        }
      }
    }
  }

}
