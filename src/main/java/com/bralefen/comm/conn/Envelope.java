/*
 * Top-level message that the static parseFrom builds from a byte array. It holds an optional id, a
 * nested Body, a nested Response, a text message, a 64-bit timestamp and a return code, each
 * tracked by a presence flag. Parsing descends from mergeFields into Body or Response, which in
 * turn reach Range, Attachment, Record, Header and the item wrappers, so one call decodes the
 * whole tree. Serialization mirrors that walk: getSerializedSize sums the present fields and
 * caches the total, and writeTo emits them in field-number order.
 */
package com.bralefen.comm.conn;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Envelope extends MessageMicro {
  // optional bytes id = 1;
  private boolean idSet;
  /**
   * Defaults to the shared empty byte string; hasId, not the content, decides whether field 1 is
   * written.
   */
  private ByteStringMicro id = ByteStringMicro.EMPTY;

  public ByteStringMicro getId() {
    return id;
  }

  public boolean hasId() {
    return idSet;
  }

  public Envelope setId(ByteStringMicro value) {
    idSet = true;
    id = value;
    return this;
  }

  // optional Body body = 2;
  private boolean bodySet;
  private Body body = null;

  public boolean hasBody() {
    return bodySet;
  }

  public Body getBody() {
    return body;
  }

  public Envelope setBody(Body value) {
    if (value == null) {
    throw new NullPointerException();
  }
    bodySet = true;
    body = value;
    return this;
  }

  // optional Response response = 3;
  private boolean responseSet;
  /**
   * Body and Response are independent optional fields: nothing here stops both from being set or
   * requires either one, so readers test hasBody and hasResponse separately.
   */
  private Response response = null;

  public boolean hasResponse() {
    return responseSet;
  }

  public Response getResponse() {
    return response;
  }

  public Envelope setResponse(Response value) {
    if (value == null) {
    throw new NullPointerException();
  }
    responseSet = true;
    response = value;
    return this;
  }

  // optional string message = 4;
  private boolean messageSet;
  /**
   * computeStringSize measures the UTF-8 encoding, so a string of non-ASCII characters can cost
   * more bytes than it has characters.
   */
  private String message = "";

  public String getMessage() {
    return message;
  }

  public boolean hasMessage() {
    return messageSet;
  }

  public Envelope setMessage(String value) {
    messageSet = true;
    message = value;
    return this;
  }

  // optional int64 timestamp = 5;
  private boolean timestampSet;
  /**
   * Carried as an unsigned 64-bit varint. A negative long still round-trips through writeUInt64
   * and readUInt64 but takes ten bytes.
   */
  private long timestamp = 0L;

  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasTimestamp() {
    return timestampSet;
  }

  public Envelope setTimestamp(long value) {
    timestampSet = true;
    timestamp = value;
    return this;
  }

  // optional sint32 ret_code = 6;
  private boolean retCodeSet;
  /**
   * Like Body's type, this goes through writeUInt32 and readUInt32, so the int is stored and
   * restored unchanged.
   */
  private int retCode = 0;

  public int getRetCode() {
    return retCode;
  }

  public boolean hasRetCode() {
    return retCodeSet;
  }

  public Envelope setRetCode(int value) {
    retCodeSet = true;
    retCode = value;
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
    // optional Body body = 2;
    if (hasBody()) {
      output.writeMessage(2, getBody());
    }
    // optional Response response = 3;
    if (hasResponse()) {
      output.writeMessage(3, getResponse());
    }
    // optional string message = 4;
    if (hasMessage()) {
      output.writeString(4, getMessage());
    }
    // optional int64 timestamp = 5;
    if (hasTimestamp()) {
      output.writeUInt64(5, getTimestamp());
    }
    // optional sint32 ret_code = 6;
    if (hasRetCode()) {
      output.writeUInt32(6, getRetCode());
    }
  }


  /**
   * Filled by getSerializedSize. getCachedSize computes the size itself only while this is still
   * -1.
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
    // optional Body body = 2;
    if (hasBody()) {
      size += CodedOutputStreamMicro.computeMessageSize(2, getBody());
    }
    // optional Response response = 3;
    if (hasResponse()) {
      size += CodedOutputStreamMicro.computeMessageSize(3, getResponse());
    }
    // optional string message = 4;
    if (hasMessage()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getMessage());
    }
    // optional int64 timestamp = 5;
    if (hasTimestamp()) {
      size += CodedOutputStreamMicro.computeUInt64Size(5, getTimestamp());
    }
    // optional sint32 ret_code = 6;
    if (hasRetCode()) {
      size += CodedOutputStreamMicro.computeUInt32Size(6, getRetCode());
    }
    cachedSize = size;
    return size;
  }

  public Envelope mergeFields(CodedInputStreamMicro input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18, 26 and 34 are fields 1 to 4 (id, body, response, message), length-delimited.
      // Tags 40 and 48 are fields 5 and 6 (timestamp, retCode) as varints; for example 5 << 3 | 0
      // = 40.
      switch (tag) {
        case 0:
          return this;
        default: {
          // The library skips tags that match no case; an end-group tag stops parsing of this
          // message.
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
          Body item = new Body();
          input.readMessage(item);
          setBody(item);
          break;
        }
        case 26: {
          Response item = new Response();
          input.readMessage(item);
          setResponse(item);
          break;
        }
        case 34: {
          setMessage(input.readString());
          break;
        }
        case 40: {
          setTimestamp(input.readUInt64());
          break;
        }
        case 48: {
          setRetCode(input.readUInt32());
          break;
        }
      }
    }
  }

  
  /**
   * Decodes a complete buffer into a new Envelope. The cast holds because mergeFrom returns what
   * mergeFields returns, which is always this. Malformed input is reported as
   * InvalidProtocolBufferMicroException.
   */
  public static Envelope parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (Envelope) new Envelope().mergeFrom(data);
  }
  
}
