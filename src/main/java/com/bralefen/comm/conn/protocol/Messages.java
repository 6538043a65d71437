/*
 * Protobuf micro classes for the IM connection's envelope and the messages nested inside it. Each
 * optional field pairs a value holding the proto default with a has-flag that its setter raises.
 * writeTo, getSerializedSize and mergeFrom all key off those flags, so only fields that were set
 * or parsed are written. ImResponse nests a Result, which nests an Error, TimeSync and
 * ServerConfig; parsing builds fresh nested objects and attaches them through the same setters.
 * Each instance caches its size in getSerializedSize and returns it from getCachedSize.
 */
package com.bralefen.comm.conn.protocol;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire messages of the IM connection (protobuf micro). Every frame on the socket is a 4-byte
 * big-endian length followed by one serialized ImResponse.
 */
public final class Messages {

    /**
     * Private so the holder is never instantiated; only its nested message classes are used.
     */
    private Messages() {
    }
    /**
     * Envelope of every frame in both directions: requests carry an op code, replies and pushes a result or a chat-room payload.
     */
    public static final class ImResponse extends MessageMicro {
        // optional uint64 seq = 1;
        private boolean hasSeq;
        /**
         * Stays 0 until setSeq runs. hasSeq tells a sent 0 apart from an absent field, because
         * getSeq returns 0 in both cases.
         */
        private long seq = 0L;

        public long getSeq() {
            return seq;
        }

        public boolean hasSeq() {
            return hasSeq;
        }

        /**
         * Each setter returns this so calls chain, as the chat-room request does with setCode,
         * setPayloadType and setRoomId.
         */
        public ImResponse setSeq(long value) {
            hasSeq = true;
            seq = value;
            return this;
        }

        // optional int32 code = 2;
        private boolean hasCode;
        /**
         * Request op code on the way out; the chat-room helper sets ImConnection.CODE_CHATROOM
         * here.
         */
        private int code = 0;

        public int getCode() {
            return code;
        }

        public boolean hasCode() {
            return hasCode;
        }

        public ImResponse setCode(int value) {
            hasCode = true;
            code = value;
            return this;
        }

        // optional Result result = 3;
        private boolean hasResult;
        /**
         * Null until a Result is set or parsed, so callers check hasResponse first; otherwise
         * getResult returns null.
         */
        private Result result = null;

        public Result getResult() {
            return result;
        }

        /**
         * Reports field 3 as present; the chat-room parser tests it before reading getResult.
         */
        public boolean hasResponse() {
            return hasResult;
        }

        public ImResponse setResult(Result value) {
            // Object-typed setters reject null with NullPointerException instead of clearing the
            // field, so a set field cannot be unset through them.
            if (value == null) {
                throw new NullPointerException();
            }
            hasResult = true;
            result = value;
            return this;
        }

        // optional string account = 4;
        private boolean hasAccount;
        /**
         * Strings default to the empty string rather than null, and the setter refuses null, so
         * getters never return null; presence is read only from the has-flag.
         */
        private String account = "";

        public String getAccount() {
            return account;
        }

        public boolean hasAccount() {
            return hasAccount;
        }

        public ImResponse setAccount(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasAccount = true;
            account = value;
            return this;
        }

        // optional string token = 5;
        private boolean hasToken;
        /**
         * Like account, written only when set: an unset token is left out of the frame rather than
         * sent as an empty string.
         */
        private String token = "";

        public String getToken() {
            return token;
        }

        public boolean hasToken() {
            return hasToken;
        }

        public ImResponse setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasToken = true;
            token = value;
            return this;
        }

        // optional string roomId = 6;
        private boolean hasRoomId;
        /**
         * The room id is what join and quit send and what every parsed chat-room body carries.
         */
        private String roomId = "";

        public String getRoomId() {
            return roomId;
        }

        public boolean hasRoomId() {
            return hasRoomId;
        }

        public ImResponse setRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasRoomId = true;
            roomId = value;
            return this;
        }

        // optional int32 payloadType = 7;
        private boolean hasPayloadType;
        /**
         * Selects the chat-room body type: 100, 101, 103, 201 and 202 are the values the chat-room
         * helper names; unset reads as 0.
         */
        private int payloadType = 0;

        public int getPayloadType() {
            return payloadType;
        }

        public boolean hasPayloadType() {
            return hasPayloadType;
        }

        public ImResponse setPayloadType(int value) {
            hasPayloadType = true;
            payloadType = value;
            return this;
        }

        // optional bytes content = 8;
        private boolean hasContent;
        /**
         * Defaults to the shared empty ByteStringMicro, so getContent is never null. The chat-room
         * parser checks hasContent and maps absence to null.
         */
        private ByteStringMicro content = ByteStringMicro.EMPTY;

        public ByteStringMicro getContent() {
            return content;
        }

        public boolean hasContent() {
            return hasContent;
        }

        public ImResponse setContent(ByteStringMicro value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasContent = true;
            content = value;
            return this;
        }

        // optional string sender = 9;
        private boolean hasSender;
        /**
         * Sender of an incoming chat message (type 100). The parser reads it without checking
         * hasSender, so an absent sender reaches the body as the empty string.
         */
        private String sender = "";

        public String getSender() {
            return sender;
        }

        public boolean hasSender() {
            return hasSender;
        }

        public ImResponse setSender(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasSender = true;
            sender = value;
            return this;
        }

        // optional int32 memberCount = 10;
        private boolean hasMemberCount;
        /**
         * Room member count as received; the member and message bodies pass it through unchanged.
         */
        private int memberCount = 0;

        public int getMemberCount() {
            return memberCount;
        }

        public boolean hasMemberCount() {
            return hasMemberCount;
        }

        public ImResponse setMemberCount(int value) {
            hasMemberCount = true;
            memberCount = value;
            return this;
        }

        // optional int32 registeredCount = 11;
        private boolean hasRegisteredCount;
        /**
         * Copied into a message body's registered user count; absent reads as 0.
         */
        private int registeredCount = 0;

        public int getRegisteredCount() {
            return registeredCount;
        }

        public boolean hasRegisteredCount() {
            return hasRegisteredCount;
        }

        public ImResponse setRegisteredCount(int value) {
            hasRegisteredCount = true;
            registeredCount = value;
            return this;
        }

        // repeated string members = 12;
        private List<String> members = Collections.emptyList();

        /**
         * Returns the live list, not a copy: the immutable empty list before any member is added,
         * then the ArrayList that addMembers fills.
         */
        public List<String> getMembersList() {
            return members;
        }

        public int getMembersCount() {
            return members.size();
        }

        /**
         * Repeated field: each call appends, keeping order and duplicates. For example, parsing
         * tag 98 for "a", "b", "a" yields [a, b, a].
         */
        public ImResponse addMembers(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The initial empty list is immutable, so the first add swaps in a mutable ArrayList.
            // Later calls see a non-empty list and reuse it.
            if (members.isEmpty()) {
                members = new ArrayList<String>();
            }
            members.add(value);
            return this;
        }

        // optional string infoType = 13;
        private boolean hasInfoType;
        /**
         * Empty string until set; written as field 13 only when hasInfoType is true.
         */
        private String infoType = "";

        public String getInfoType() {
            return infoType;
        }

        public boolean hasInfoType() {
            return hasInfoType;
        }

        public ImResponse setInfoType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasInfoType = true;
            infoType = value;
            return this;
        }

        // optional int32 appId = 14;
        private boolean hasAppId;
        /**
         * Numeric fields default to 0 and their setters accept any value, so only has-flags mark
         * presence.
         */
        private int appId = 0;

        public int getAppId() {
            return appId;
        }

        public boolean hasAppId() {
            return hasAppId;
        }

        public ImResponse setAppId(int value) {
            hasAppId = true;
            appId = value;
            return this;
        }

        /**
         * Fields go out in field-number order and only when flagged; a message with nothing set
         * writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasSeq()) {
                output.writeUInt64(1, getSeq());
            }
            if (hasCode()) {
                output.writeInt32(2, getCode());
            }
            if (hasResponse()) {
                output.writeMessage(3, getResult());
            }
            if (hasAccount()) {
                output.writeString(4, getAccount());
            }
            if (hasToken()) {
                output.writeString(5, getToken());
            }
            if (hasRoomId()) {
                output.writeString(6, getRoomId());
            }
            if (hasPayloadType()) {
                output.writeInt32(7, getPayloadType());
            }
            if (hasContent()) {
                output.writeBytes(8, getContent());
            }
            if (hasSender()) {
                output.writeString(9, getSender());
            }
            // An int32 is written as a varint; a negative value is sign-extended to 64 bits and so
            // takes ten bytes.
            if (hasMemberCount()) {
                output.writeInt32(10, getMemberCount());
            }
            if (hasRegisteredCount()) {
                output.writeInt32(11, getRegisteredCount());
            }
            // The repeated field has no has-flag: one tag-12 entry per element, none for an empty
            // list.
            for (String element : getMembersList()) {
                output.writeString(12, element);
            }
            if (hasInfoType()) {
                output.writeString(13, getInfoType());
            }
            if (hasAppId()) {
                output.writeInt32(14, getAppId());
            }
        }

        /**
         * -1 marks that no size has been computed yet; getSerializedSize overwrites it on each
         * call.
         */
        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            // The cache is refreshed only by getSerializedSize. After a setter changes a field,
            // this returns the old size until getSerializedSize is called again.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Mirrors writeTo field by field; each compute call counts the tag plus the encoded
            // value. The sum must count exactly the bytes writeTo emits.
            int size = 0;
            if (hasSeq()) {
                size += CodedOutputStreamMicro.computeUInt64Size(1, getSeq());
            }
            if (hasCode()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getCode());
            }
            if (hasResponse()) {
                // A nested message costs its tag, a length varint and its own serialized size.
                size += CodedOutputStreamMicro.computeMessageSize(3, getResult());
            }
            if (hasAccount()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getAccount());
            }
            if (hasToken()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getToken());
            }
            if (hasRoomId()) {
                size += CodedOutputStreamMicro.computeStringSize(6, getRoomId());
            }
            if (hasPayloadType()) {
                size += CodedOutputStreamMicro.computeInt32Size(7, getPayloadType());
            }
            if (hasContent()) {
                size += CodedOutputStreamMicro.computeBytesSize(8, getContent());
            }
            if (hasSender()) {
                size += CodedOutputStreamMicro.computeStringSize(9, getSender());
            }
            if (hasMemberCount()) {
                size += CodedOutputStreamMicro.computeInt32Size(10, getMemberCount());
            }
            if (hasRegisteredCount()) {
                size += CodedOutputStreamMicro.computeInt32Size(11, getRegisteredCount());
            }
            for (String element : getMembersList()) {
                size += CodedOutputStreamMicro.computeStringSize(12, element);
            }
            if (hasInfoType()) {
                size += CodedOutputStreamMicro.computeStringSize(13, getInfoType());
            }
            if (hasAppId()) {
                size += CodedOutputStreamMicro.computeInt32Size(14, getAppId());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reads tags until the stream ends. Each tag is the field number shifted left three bits,
         * or'd with the wire type. For example, seq is (1<<3)|0 = 8 and result is (3<<3)|2 = 26.
         */
        @Override
        public ImResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop with the fields read
                    // so far.
                    case 0:
                        return this;
                    // Unknown tags are skipped by the base class. A false return stops parsing and
                    // returns what was read, leaving later bytes unread.
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        setSeq(input.readUInt64());
                        break;
                    }
                    case 16: {
                        setCode(input.readInt32());
                        break;
                    }
                    // A nested message is read into a fresh Result and attached with setResult. A
                    // second field 3 in the same data replaces the first rather than merging into
                    // it.
                    case 26: {
                        Result value = new Result();
                        input.readMessage(value);
                        setResult(value);
                        break;
                    }
                    case 34: {
                        // Strings decode as UTF-8 through readString and pass through the setters,
                        // so parsing raises the same has-flags as building does.
                        setAccount(input.readString());
                        break;
                    }
                    case 42: {
                        setToken(input.readString());
                        break;
                    }
                    case 50: {
                        setRoomId(input.readString());
                        break;
                    }
                    case 56: {
                        setPayloadType(input.readInt32());
                        break;
                    }
                    // Bytes stay as a ByteStringMicro; the chat-room parser copies them with
                    // toByteArray.
                    case 66: {
                        setContent(input.readBytes());
                        break;
                    }
                    case 74: {
                        setSender(input.readString());
                        break;
                    }
                    case 80: {
                        setMemberCount(input.readInt32());
                        break;
                    }
                    case 88: {
                        setRegisteredCount(input.readInt32());
                        break;
                    }
                    // Tag 98 is (12<<3)|2: each occurrence adds one member string.
                    case 98: {
                        addMembers(input.readString());
                        break;
                    }
                    case 106: {
                        setInfoType(input.readString());
                        break;
                    }
                    // Tag 112 is (14<<3)|0, a varint for appId.
                    case 112: {
                        setAppId(input.readInt32());
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a whole byte array with the base class's mergeFrom(byte[]). Malformed input
         * surfaces as InvalidProtocolBufferMicroException, which the chat-room parser turns into
         * an empty list. The cast is needed because that overload returns MessageMicro.
         */
        public static ImResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (ImResponse) new ImResponse().mergeFrom(data);
        }
    }

    /**
     * Outcome of a request: success, or an error with its code.
     */
    public static final class Result extends MessageMicro {
        // optional bool success = 1;
        private boolean hasSuccess;
        /**
         * isSuccess reads false both when success was false and when it was absent, so the
         * chat-room parser counts a result with no success field as a failure.
         */
        private boolean success = false;

        public boolean isSuccess() {
            return success;
        }

        public boolean hasSuccess() {
            return hasSuccess;
        }

        public Result setSuccess(boolean value) {
            hasSuccess = true;
            success = value;
            return this;
        }

        // optional Error error = 2;
        private boolean hasError;
        /**
         * Present on failures. Its code and message become a chat-room body's error fields, with
         * code 1 used when it is absent.
         */
        private Error error = null;

        public Error getError() {
            return error;
        }

        public boolean hasError() {
            return hasError;
        }

        public Result setError(Error value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasError = true;
            error = value;
            return this;
        }

        // optional TimeSync timeSync = 3;
        private boolean hasTimeSync;
        /**
         * Like error and serverConfig, null until set or parsed; read it only after hasTimeSync is
         * true.
         */
        private TimeSync timeSync = null;

        public TimeSync getTimeSync() {
            return timeSync;
        }

        public boolean hasTimeSync() {
            return hasTimeSync;
        }

        public Result setTimeSync(TimeSync value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasTimeSync = true;
            timeSync = value;
            return this;
        }

        // optional ServerConfig serverConfig = 4;
        private boolean hasServerConfig;
        private ServerConfig serverConfig = null;

        public ServerConfig getServerConfig() {
            return serverConfig;
        }

        public boolean hasServerConfig() {
            return hasServerConfig;
        }

        public Result setServerConfig(ServerConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasServerConfig = true;
            serverConfig = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // A bool is encoded as a varint. A false value is still written when hasSuccess is
            // set, so an explicit false survives a round trip.
            if (hasSuccess()) {
                output.writeBool(1, isSuccess());
            }
            if (hasError()) {
                output.writeMessage(2, getError());
            }
            if (hasTimeSync()) {
                output.writeMessage(3, getTimeSync());
            }
            if (hasServerConfig()) {
                output.writeMessage(4, getServerConfig());
            }
        }

        /**
         * Separate cache per instance. When an enclosing ImResponse computes its size,
         * computeMessageSize walks into this Result and refreshes it as well.
         */
        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasSuccess()) {
                // A bool always costs two bytes here: tag 8 and a one-byte varint.
                size += CodedOutputStreamMicro.computeBoolSize(1, isSuccess());
            }
            if (hasError()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getError());
            }
            if (hasTimeSync()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getTimeSync());
            }
            if (hasServerConfig()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, getServerConfig());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Same loop as ImResponse.mergeFrom. For example, a tag for field 5, which Result does not
         * define, is skipped rather than failing the parse.
         */
        @Override
        public Result mergeFrom(CodedInputStreamMicro input) throws IOException {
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
                    case 8: {
                        setSuccess(input.readBool());
                        break;
                    }
                    // Tag 18 is (2<<3)|2, the length-delimited Error.
                    case 18: {
                        Error value = new Error();
                        // readMessage reads the length prefix and limits the nested parse to those
                        // bytes, so the Error's loop ends at tag 0 on reaching that limit.
                        input.readMessage(value);
                        setError(value);
                        break;
                    }
                    case 26: {
                        TimeSync value = new TimeSync();
                        input.readMessage(value);
                        setTimeSync(value);
                        break;
                    }
                    // Tag 34 is (4<<3)|2. Like the other nested messages, a repeat replaces the
                    // earlier ServerConfig.
                    case 34: {
                        ServerConfig value = new ServerConfig();
                        input.readMessage(value);
                        setServerConfig(value);
                        break;
                    }
                }
            }
        }

        /**
         * Same decoding path as ImResponse.parseFrom, for a Result held alone in a byte array.
         */
        public static Result parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Result) new Result().mergeFrom(data);
        }
    }

    /**
     * Error code and message of a failed request (1008: authentication failed).
     */
    public static final class Error extends MessageMicro {
        // optional int32 code = 1;
        private boolean hasCode;
        /**
         * 0 when absent, which hasCode tells apart from a sent 0.
         */
        private int code = 0;

        public int getCode() {
            return code;
        }

        public boolean hasCode() {
            return hasCode;
        }

        public Error setCode(int value) {
            hasCode = true;
            code = value;
            return this;
        }

        // optional string message = 2;
        private boolean hasMessage;
        /**
         * The chat-room parser turns this into bytes with String.getBytes(), which uses the
         * platform default charset.
         */
        private String message = "";

        public String getMessage() {
            return message;
        }

        public boolean hasMessage() {
            return hasMessage;
        }

        public Error setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasMessage = true;
            message = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasCode()) {
                output.writeInt32(1, getCode());
            }
            if (hasMessage()) {
                output.writeString(2, getMessage());
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCode()) {
                // Worked size: code 1008 with an empty message flagged as set totals 5 bytes. That
                // is 1 tag byte plus 2 varint bytes (1008 needs 10 bits) for the code, then 1 tag
                // byte and 1 length byte for the message.
                size += CodedOutputStreamMicro.computeInt32Size(1, getCode());
            }
            if (hasMessage()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getMessage());
            }
            cachedSize = size;
            return size;
        }

        @Override
        public Error mergeFrom(CodedInputStreamMicro input) throws IOException {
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
                    // Tag 8 is (1<<3)|0, the varint code; tag 18 below is (2<<3)|2, the
                    // length-delimited message.
                    case 8: {
                        setCode(input.readInt32());
                        break;
                    }
                    case 18: {
                        setMessage(input.readString());
                        break;
                    }
                }
            }
        }

        public static Error parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Error) new Error().mergeFrom(data);
        }
    }

    /**
     * Reply to the handshake: the heartbeat interval in ms and the server time.
     */
    public static final class TimeSync extends MessageMicro {
        // optional int64 heartbeatInterval = 1;
        private boolean hasHeartbeatInterval;
        /**
         * 0 when absent; check hasHeartbeatInterval before treating 0 as an interval.
         */
        private long heartbeatInterval = 0L;

        public long getHeartbeatInterval() {
            return heartbeatInterval;
        }

        public boolean hasHeartbeatInterval() {
            return hasHeartbeatInterval;
        }

        public TimeSync setHeartbeatInterval(long value) {
            hasHeartbeatInterval = true;
            heartbeatInterval = value;
            return this;
        }

        // optional int64 serverTime = 2;
        private boolean hasServerTime;
        private long serverTime = 0L;

        public long getServerTime() {
            return serverTime;
        }

        public boolean hasServerTime() {
            return hasServerTime;
        }

        public TimeSync setServerTime(long value) {
            hasServerTime = true;
            serverTime = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // An int64 is written as a plain varint, so a negative value takes the full ten bytes.
            if (hasHeartbeatInterval()) {
                output.writeInt64(1, getHeartbeatInterval());
            }
            if (hasServerTime()) {
                output.writeInt64(2, getServerTime());
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasHeartbeatInterval()) {
                // computeInt64Size counts the same ten-byte varint for negatives that writeTo
                // emits.
                size += CodedOutputStreamMicro.computeInt64Size(1, getHeartbeatInterval());
            }
            if (hasServerTime()) {
                size += CodedOutputStreamMicro.computeInt64Size(2, getServerTime());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Unknown fields are skipped, so extra fields in the handshake reply do not fail parsing.
         */
        @Override
        public TimeSync mergeFrom(CodedInputStreamMicro input) throws IOException {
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
                    case 8: {
                        // Tags 8 and 16 are fields 1 and 2, both varints.
                        setHeartbeatInterval(input.readInt64());
                        break;
                    }
                    case 16: {
                        setServerTime(input.readInt64());
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a TimeSync held alone in a byte array, with the same error behaviour as the
         * other parseFrom methods.
         */
        public static TimeSync parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (TimeSync) new TimeSync().mergeFrom(data);
        }
    }

    /**
     * Reply to the login: the session host and the server's time value.
     */
    public static final class ServerConfig extends MessageMicro {
        // optional string host = 1;
        private boolean hasHost;
        /**
         * Empty string until a host is set or parsed; hasHost separates that from a sent empty
         * host.
         */
        private String host = "";

        public String getHost() {
            return host;
        }

        public boolean hasHost() {
            return hasHost;
        }

        /**
         * Rejects null like every string setter; pass an empty string to send an empty host.
         */
        public ServerConfig setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasHost = true;
            host = value;
            return this;
        }

        // optional int64 timeoutSeconds = 2;
        private boolean hasTimeoutSeconds;
        /**
         * Value of field 2 as received; this class does not convert or check its unit.
         */
        private long timeoutSeconds = 0L;

        public long getTimeoutSeconds() {
            return timeoutSeconds;
        }

        public boolean hasTimeoutSeconds() {
            return hasTimeoutSeconds;
        }

        public ServerConfig setTimeoutSeconds(long value) {
            hasTimeoutSeconds = true;
            timeoutSeconds = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Field 1 is length-delimited (tag 10), field 2 a varint (tag 16).
            if (hasHost()) {
                output.writeString(1, getHost());
            }
            if (hasTimeoutSeconds()) {
                output.writeInt64(2, getTimeoutSeconds());
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            // A host string costs its tag, a length varint and its UTF-8 bytes.
            if (hasHost()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getHost());
            }
            if (hasTimeoutSeconds()) {
                size += CodedOutputStreamMicro.computeInt64Size(2, getTimeoutSeconds());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Same tag loop as the other messages: 0 ends it, unknown tags are skipped.
         */
        @Override
        public ServerConfig mergeFrom(CodedInputStreamMicro input) throws IOException {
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
                    // Tag 10 is (1<<3)|2 for the host string.
                    case 10: {
                        setHost(input.readString());
                        break;
                    }
                    case 16: {
                        setTimeoutSeconds(input.readInt64());
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a ServerConfig held alone in a byte array; one nested inside a Result is read
         * through Result.mergeFrom instead.
         */
        public static ServerConfig parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (ServerConfig) new ServerConfig().mergeFrom(data);
        }
    }
}
