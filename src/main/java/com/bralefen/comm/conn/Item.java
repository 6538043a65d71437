/*
 * Models the central record that the other messages share: an id, title, label, three 64-bit
 * numbers, two repeated lists (Tag and Section) and a trailing byte string. Attachment, Record and
 * each item wrapper embed it, and the Sections inside it can hold Tags, so one Item can pull in a
 * small tree. Scalars keep presence flags, while the lists have none and are written once per
 * element, so an empty list contributes nothing. Field 2 and fields 10 to 12 are not handled and
 * fall to the unknown-field path.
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

public final class Item extends MessageMicro {
  // optional bytes id = 1;
  private boolean idSet;
  /**
   * Defaults to the shared empty byte string; hasId tells absent from set.
   */
  private ByteStringMicro id = ByteStringMicro.EMPTY;

  public ByteStringMicro getId() {
    return id;
  }

  public boolean hasId() {
    return idSet;
  }

  public Item setId(ByteStringMicro value) {
    idSet = true;
    id = value;
    return this;
  }

  // optional string title = 3;
  private boolean titleSet;
  private String title = "";

  public String getTitle() {
    return title;
  }

  public boolean hasTitle() {
    return titleSet;
  }

  public Item setTitle(String value) {
    titleSet = true;
    title = value;
    return this;
  }

  // optional int64 created_at = 4;
  private boolean createdAtSet;
  /**
   * createdAt, updatedAt and score are int64 values carried as unsigned varints. Each round-trips,
   * but a negative value costs ten bytes.
   */
  private long createdAt = 0L;

  public long getCreatedAt() {
    return createdAt;
  }

  public boolean hasCreatedAt() {
    return createdAtSet;
  }

  public Item setCreatedAt(long value) {
    createdAtSet = true;
    createdAt = value;
    return this;
  }

  // optional int64 updated_at = 5;
  private boolean updatedAtSet;
  private long updatedAt = 0L;

  public long getUpdatedAt() {
    return updatedAt;
  }

  public boolean hasUpdatedAt() {
    return updatedAtSet;
  }

  public Item setUpdatedAt(long value) {
    updatedAtSet = true;
    updatedAt = value;
    return this;
  }

  // optional int64 score = 6;
  private boolean scoreSet;
  private long score = 0L;

  public long getScore() {
    return score;
  }

  public boolean hasScore() {
    return scoreSet;
  }

  public Item setScore(long value) {
    scoreSet = true;
    score = value;
    return this;
  }

  // optional string label = 7;
  private boolean labelSet;
  private String label = "";

  public String getLabel() {
    return label;
  }

  public boolean hasLabel() {
    return labelSet;
  }

  public Item setLabel(String value) {
    labelSet = true;
    label = value;
    return this;
  }

  // repeated Tag tags = 8;
  private List<Tag> tags =
    Collections.emptyList();

  /**
   * Returns the live list. Before the first addTag it is the shared immutable empty list, so
   * adding through it throws UnsupportedOperationException; afterwards, changes made through it
   * change this Item.
   */
  public List<Tag> getTags() {
    return tags;
  }

  public int getTagCount() {
    return tags.size();
  }

  public Item addTag(Tag value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // Replaces the shared empty list with a private ArrayList on first use, so no instance adds to
    // the shared one. If a caller empties the live list, the next add starts a fresh ArrayList and
    // the old reference no longer belongs to this Item.
    if (tags.isEmpty()) {
      tags = new ArrayList<Tag>();
    }
    tags.add(value);
    return this;
  }

  // repeated Section sections = 9;
  private List<Section> sections =
    Collections.emptyList();

  public List<Section> getSections() {
    return sections;
  }

  public int getSectionCount() {
    return sections.size();
  }

  public Item addSection(Section value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // Same lazy allocation as for tags, kept per instance.
    if (sections.isEmpty()) {
      sections = new ArrayList<Section>();
    }
    sections.add(value);
    return this;
  }

  // optional bytes extra = 13;
  private boolean extraSet;
  private ByteStringMicro extra = ByteStringMicro.EMPTY;

  public ByteStringMicro getExtra() {
    return extra;
  }

  public boolean hasExtra() {
    return extraSet;
  }

  public Item setExtra(ByteStringMicro value) {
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
    // optional bytes id = 1;
    if (hasId()) {
      output.writeBytes(1, getId());
    }
    // optional string title = 3;
    if (hasTitle()) {
      output.writeString(3, getTitle());
    }
    // optional int64 created_at = 4;
    if (hasCreatedAt()) {
      output.writeUInt64(4, getCreatedAt());
    }
    // optional int64 updated_at = 5;
    if (hasUpdatedAt()) {
      output.writeUInt64(5, getUpdatedAt());
    }
    // optional int64 score = 6;
    if (hasScore()) {
      output.writeUInt64(6, getScore());
    }
    // optional string label = 7;
    if (hasLabel()) {
      output.writeString(7, getLabel());
    }
    // repeated Tag tags = 8;
    for (Tag element : getTags()) {
      // Each element is written with its own tag 8 and length prefix, in list order, rather than
      // as one block.
      output.writeMessage(8, element);
    }
    // repeated Section sections = 9;
    for (Section element : getSections()) {
      output.writeMessage(9, element);
    }
    // optional bytes extra = 13;
    if (hasExtra()) {
      output.writeBytes(13, getExtra());
    }
  }


  /**
   * Cached total from getSerializedSize; it goes stale after a setter or add until that method
   * runs again.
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
    // optional string title = 3;
    if (hasTitle()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getTitle());
    }
    // optional int64 created_at = 4;
    if (hasCreatedAt()) {
      size += CodedOutputStreamMicro.computeUInt64Size(4, getCreatedAt());
    }
    // optional int64 updated_at = 5;
    if (hasUpdatedAt()) {
      size += CodedOutputStreamMicro.computeUInt64Size(5, getUpdatedAt());
    }
    // optional int64 score = 6;
    if (hasScore()) {
      size += CodedOutputStreamMicro.computeUInt64Size(6, getScore());
    }
    // optional string label = 7;
    if (hasLabel()) {
      size += CodedOutputStreamMicro.computeStringSize(7, getLabel());
    }
    // repeated Tag tags = 8;
    for (Tag element : getTags()) {
      // Each element adds its tag size, its length prefix and the Tag's own size; a 5-byte Tag
      // adds 1 + 1 + 5 = 7.
      size += CodedOutputStreamMicro.computeMessageSize(8, element);
    }
    // repeated Section sections = 9;
    for (Section element : getSections()) {
      size += CodedOutputStreamMicro.computeMessageSize(9, element);
    }
    // optional bytes extra = 13;
    if (hasExtra()) {
      size += CodedOutputStreamMicro.computeBytesSize(13, getExtra());
    }
    cachedSize = size;
    return size;
  }

  public Item mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 26, 58, 66, 74 and 106 are fields 1, 3, 7, 8, 9 and 13, length-delimited; for
      // example 13 << 3 | 2 = 106. Tags 32, 40 and 48 are fields 4, 5 and 6 as varints.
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
        case 26: {
          setTitle(input.readString());
          break;
        }
        case 32: {
          setCreatedAt(input.readUInt64());
          break;
        }
        case 40: {
          setUpdatedAt(input.readUInt64());
          break;
        }
        case 48: {
          setScore(input.readUInt64());
          break;
        }
        case 58: {
          setLabel(input.readString());
          break;
        }
        case 66: {
          // Each occurrence of field 8 appends a new Tag, so wire order becomes list order.
          // Calling mergeFrom again on the same Item appends to the existing lists rather than
          // replacing them.
          Tag item = new Tag();
          input.readMessage(item);
          addTag(item);
          break;
        }
        case 74: {
          Section item = new Section();
          input.readMessage(item);
          addSection(item);
          break;
        }
        case 106: {
          setExtra(input.readBytes());
          break;
        }
      }
    }
  }

}
