/*
 * Gathers a result: a status code, a total count, six optional nested messages (Header, an item
 * reference and four Item wrappers), a trailing byte string and a repeated list of Option entries.
 * Envelope carries it as field 3. Field numbers are sparse (1, 2, 4, 5, 6, 13, 16, 17, 100, 200),
 * so tags above 127 take two bytes. mergeFields matches those wider tags directly and sends every
 * other number to the unknown-field path. writeTo and getSerializedSize visit fields in the same
 * ascending order.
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

public final class Response extends MessageMicro {
  // optional int32 code = 1;
  private boolean codeSet;
  /**
   * int32 encoding: a negative code is sign-extended to ten bytes on the wire.
   */
  private int code = 0;

  public int getCode() {
    return code;
  }

  public boolean hasCode() {
    return codeSet;
  }

  public Response setCode(int value) {
    codeSet = true;
    code = value;
    return this;
  }

  // optional sint32 total = 2;
  private boolean totalSet;
  /**
   * Goes through writeUInt32 and readUInt32, so the int comes back unchanged; a negative value
   * takes five bytes.
   */
  private int total = 0;

  public int getTotal() {
    return total;
  }

  public boolean hasTotal() {
    return totalSet;
  }

  public Response setTotal(int value) {
    totalSet = true;
    total = value;
    return this;
  }

  // optional PrimaryItem primary = 4;
  private boolean primarySet;
  /**
   * primary, featured, secondary and tertiary each wrap one Item and are independent, so any
   * combination may be present at once.
   */
  private PrimaryItem primary = null;

  public boolean hasPrimary() {
    return primarySet;
  }

  public PrimaryItem getPrimary() {
    return primary;
  }

  public Response setPrimary(PrimaryItem value) {
    if (value == null) {
    throw new NullPointerException();
  }
    primarySet = true;
    primary = value;
    return this;
  }

  // optional ItemRef item_ref = 5;
  private boolean itemRefSet;
  private ItemRef itemRef = null;

  public boolean hasItemRef() {
    return itemRefSet;
  }

  public ItemRef getItemRef() {
    return itemRef;
  }

  public Response setItemRef(ItemRef value) {
    if (value == null) {
    throw new NullPointerException();
  }
    itemRefSet = true;
    itemRef = value;
    return this;
  }

  // optional FeaturedItem featured = 6;
  private boolean featuredSet;
  private FeaturedItem featured = null;

  public boolean hasFeatured() {
    return featuredSet;
  }

  public FeaturedItem getFeatured() {
    return featured;
  }

  public Response setFeatured(FeaturedItem value) {
    if (value == null) {
    throw new NullPointerException();
  }
    featuredSet = true;
    featured = value;
    return this;
  }

  // optional Header header = 13;
  private boolean headerSet;
  /**
   * Null until set. It is parsed through Header.mergeFields, reached via tag 106.
   */
  private Header header = null;

  public boolean hasHeader() {
    return headerSet;
  }

  public Header getHeader() {
    return header;
  }

  public Response setHeader(Header value) {
    if (value == null) {
    throw new NullPointerException();
  }
    headerSet = true;
    header = value;
    return this;
  }

  // optional SecondaryItem secondary = 16;
  private boolean secondarySet;
  private SecondaryItem secondary = null;

  public boolean hasSecondary() {
    return secondarySet;
  }

  public SecondaryItem getSecondary() {
    return secondary;
  }

  public Response setSecondary(SecondaryItem value) {
    if (value == null) {
    throw new NullPointerException();
  }
    secondarySet = true;
    secondary = value;
    return this;
  }

  // optional TertiaryItem tertiary = 17;
  private boolean tertiarySet;
  private TertiaryItem tertiary = null;

  public boolean hasTertiary() {
    return tertiarySet;
  }

  public TertiaryItem getTertiary() {
    return tertiary;
  }

  public Response setTertiary(TertiaryItem value) {
    if (value == null) {
    throw new NullPointerException();
  }
    tertiarySet = true;
    tertiary = value;
    return this;
  }

  // optional bytes extra = 100;
  private boolean extraSet;
  /**
   * Field 100: its tag 802 (100 << 3 | 2) takes two varint bytes before the length.
   */
  private ByteStringMicro extra = ByteStringMicro.EMPTY;

  public ByteStringMicro getExtra() {
    return extra;
  }

  public boolean hasExtra() {
    return extraSet;
  }

  public Response setExtra(ByteStringMicro value) {
    extraSet = true;
    extra = value;
    return this;
  }

  // repeated Option options = 200;
  private List<Option> options =
    Collections.emptyList();

  /**
   * Returns the live list, which is the shared immutable empty list until the first addOption, so
   * adding through it before then throws UnsupportedOperationException.
   */
  public List<Option> getOptions() {
    return options;
  }

  public int getOptionCount() {
    return options.size();
  }

  public Response addOption(Option value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The first add replaces the shared empty list with this instance's own ArrayList.
    if (options.isEmpty()) {
      options = new ArrayList<Option>();
    }
    options.add(value);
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
    // optional int32 code = 1;
    if (hasCode()) {
      output.writeInt32(1, getCode());
    }
    // optional sint32 total = 2;
    if (hasTotal()) {
      output.writeUInt32(2, getTotal());
    }
    // optional PrimaryItem primary = 4;
    if (hasPrimary()) {
      output.writeMessage(4, getPrimary());
    }
    // optional ItemRef item_ref = 5;
    if (hasItemRef()) {
      output.writeMessage(5, getItemRef());
    }
    // optional FeaturedItem featured = 6;
    if (hasFeatured()) {
      output.writeMessage(6, getFeatured());
    }
    // optional Header header = 13;
    if (hasHeader()) {
      output.writeMessage(13, getHeader());
    }
    // optional SecondaryItem secondary = 16;
    if (hasSecondary()) {
      output.writeMessage(16, getSecondary());
    }
    // optional TertiaryItem tertiary = 17;
    if (hasTertiary()) {
      output.writeMessage(17, getTertiary());
    }
    // optional bytes extra = 100;
    if (hasExtra()) {
      output.writeBytes(100, getExtra());
    }
    // repeated Option options = 200;
    for (Option element : getOptions()) {
      // Each Option is framed separately under field 200, in list order.
      output.writeMessage(200, element);
    }
  }


  /**
   * Last total from getSerializedSize; setters and addOption leave it stale until that runs again.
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
    // optional int32 code = 1;
    if (hasCode()) {
      size += CodedOutputStreamMicro.computeInt32Size(1, getCode());
    }
    // optional sint32 total = 2;
    if (hasTotal()) {
      size += CodedOutputStreamMicro.computeUInt32Size(2, getTotal());
    }
    // optional PrimaryItem primary = 4;
    if (hasPrimary()) {
      size += CodedOutputStreamMicro.computeMessageSize(4, getPrimary());
    }
    // optional ItemRef item_ref = 5;
    if (hasItemRef()) {
      size += CodedOutputStreamMicro.computeMessageSize(5, getItemRef());
    }
    // optional FeaturedItem featured = 6;
    if (hasFeatured()) {
      size += CodedOutputStreamMicro.computeMessageSize(6, getFeatured());
    }
    // optional Header header = 13;
    if (hasHeader()) {
      size += CodedOutputStreamMicro.computeMessageSize(13, getHeader());
    }
    // optional SecondaryItem secondary = 16;
    if (hasSecondary()) {
      size += CodedOutputStreamMicro.computeMessageSize(16, getSecondary());
    }
    // optional TertiaryItem tertiary = 17;
    if (hasTertiary()) {
      size += CodedOutputStreamMicro.computeMessageSize(17, getTertiary());
    }
    // optional bytes extra = 100;
    if (hasExtra()) {
      size += CodedOutputStreamMicro.computeBytesSize(100, getExtra());
    }
    // repeated Option options = 200;
    for (Option element : getOptions()) {
      // For example, a 4-byte Option adds 2 (tag 1602) + 1 (length) + 4 = 7.
      size += CodedOutputStreamMicro.computeMessageSize(200, element);
    }
    cachedSize = size;
    return size;
  }

  public Response mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags: 8 code, 16 total, 34 primary, 42 itemRef, 50 featured, 106 header (13 << 3 | 2), 130
      // secondary (16 << 3 | 2), 138 tertiary, 802 extra and 1602 options (200 << 3 | 2).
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
          setCode(input.readInt32());
          break;
        }
        case 16: {
          setTotal(input.readUInt32());
          break;
        }
        case 34: {
          PrimaryItem item = new PrimaryItem();
          input.readMessage(item);
          // A new PrimaryItem is built for each occurrence and replaces the earlier one, as with
          // the other nested fields below.
          setPrimary(item);
          break;
        }
        case 42: {
          ItemRef item = new ItemRef();
          input.readMessage(item);
          setItemRef(item);
          break;
        }
        case 50: {
          FeaturedItem item = new FeaturedItem();
          input.readMessage(item);
          setFeatured(item);
          break;
        }
        case 106: {
          Header item = new Header();
          input.readMessage(item);
          setHeader(item);
          break;
        }
        case 130: {
          SecondaryItem item = new SecondaryItem();
          input.readMessage(item);
          setSecondary(item);
          break;
        }
        case 138: {
          TertiaryItem item = new TertiaryItem();
          input.readMessage(item);
          setTertiary(item);
          break;
        }
        case 802: {
          setExtra(input.readBytes());
          break;
        }
        case 1602: {
          // Appends, so options keep wire order, and merging into an existing Response extends the
          // list instead of replacing it.
          Option item = new Option();
          input.readMessage(item);
          addOption(item);
          break;
        }
      }
    }
  }

}
