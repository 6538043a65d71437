/*
 * Decodes and encodes a tree of protobuf-micro messages rooted at ImResponse, the one class here
 * with a static parseFrom. Every other message class is reachable from it through nested message
 * fields, so one byte array fills the whole tree. Each class keeps its values beside a boolean
 * presence flag per singular field, writes present singular fields and every repeated element in
 * ascending field-number order, and reads by switching on raw tag values, skipping tags it does
 * not know. getSerializedSize stores its result in cachedSize for getCachedSize to reuse. Repeated
 * fields start as an immutable empty list and become an ArrayList on the first add.
 */
package com.bralefen.comm.protocol;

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
 * Serves only as a namespace: it has no fields or methods of its own, and each message is a static
 * nested class that can be created without an outer instance.
 */
public final class ProtoMessages {

    /**
     * Pairs an opaque byte payload in field 1 with an unsigned integer code in field 4. Field
     * numbers 2 and 3 are not handled here, so any such tags in the input go to the default branch
     * of readFrom and are skipped. ExtendedInfo holds one of these in its field 3.
     */
    public static final class PayloadEnvelope extends MessageMicro {
        /**
         * Starts at the shared ByteStringMicro.EMPTY, so getPayload never returns null for a field
         * that was never set; whether the field is present is told by payloadSet, not by the
         * value.
         */
        private ByteStringMicro payload = ByteStringMicro.EMPTY;
        private int code = 0;
        /**
         * Stays -1 until getSerializedSize runs, and getCachedSize treats any negative value as
         * not yet computed. The setters never reset it, so after a change getSerializedSize must
         * run again before the cached value matches the fields.
         */
        private int cachedSize = -1;

        /**
         * Library entry point for parsing, handing off to readFrom, whose return type is this
         * class. On an instance that already holds values, fields absent from the input keep them
         * and fields present in the input are overwritten.
         */
        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean payloadSet;

        public ByteStringMicro getPayload() { return payload; }

        public boolean hasPayload() { return payloadSet; }

        /**
         * Marks the field present even when given EMPTY, so writeTo then emits tag 10 and a zero
         * length, two bytes in all. No method here clears the flag once it is set.
         */
        public PayloadEnvelope setPayload(ByteStringMicro value) {
            payloadSet = true;
            payload = value;
            return this;
        }

        private boolean codeSet;

        public int getCode() { return code; }

        public boolean hasCode() { return codeSet; }

        /**
         * Presence is independent of value: setCode(0) still sets codeSet, so the zero is written
         * as tag 32 plus a one-byte varint, two bytes, instead of being left out.
         */
        public PayloadEnvelope setCode(int value) {
            codeSet = true;
            code = value;
            return this;
        }

        /**
         * Emits each present field in ascending field order, payload then code. Absent fields
         * produce no bytes, so an untouched instance serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasPayload()) {
                output.writeBytes(1, getPayload());
            }
            if (hasCode()) {
                output.writeUInt32(4, getCode());
            }
        }

        /**
         * Returns the size stored by the most recent getSerializedSize, computing it only while
         * cachedSize is still negative; a value computed before later setter calls is returned
         * unchanged.
         */
        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Adds, for each present field, the bytes writeTo would emit, then caches the total.
         * Example: a 3-byte payload and code 300 give (1 tag + 1 length + 3) + (1 tag + 2 varint
         * bytes) = 8. Any field added to writeTo must be counted here too, since a parent writes
         * this number as the nested length.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasPayload()) {
                size += CodedOutputStreamMicro.computeBytesSize(1, getPayload());
            }
            if (hasCode()) {
                size += CodedOutputStreamMicro.computeUInt32Size(4, getCode());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reads tags until readTag yields 0, which it does at the end of the input or at the end
         * of the length limit set while this is read as a nested message; that is the normal way
         * the loop returns.
         */
        public PayloadEnvelope readFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each case value is the field number shifted left three bits plus the wire type,
                // such as 10 = (1 << 3) | 2 for a length-delimited field 1. The default label sits
                // before the cases, which Java allows without changing which branch matches.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not matched below, including a known field number sent with an
                        // unexpected wire type, are skipped by parseUnknownField; a false result,
                        // which the library gives for an end-group tag, ends parsing at that
                        // point.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        setPayload(input.readBytes());
                        break;
                    }
                    // 32 is field 4 with wire type 0. A later repeat of the field overwrites the
                    // earlier code, so the last value read wins.
                    case 32: {
                        setCode(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds two unsigned integers in fields 1 and 2, both varint-encoded; PartsContainer carries
     * one in its field 4.
     */
    public static final class CountPair extends MessageMicro {
        private int first = 0;
        private int second = 0;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean firstSet;

        public int getFirst() { return first; }

        public boolean hasFirst() { return firstSet; }

        public CountPair setFirst(int value) {
            firstSet = true;
            first = value;
            return this;
        }

        private boolean secondSet;

        public int getSecond() { return second; }

        public boolean hasSecond() { return secondSet; }

        public CountPair setSecond(int value) {
            secondSet = true;
            second = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasFirst()) {
                output.writeUInt32(1, getFirst());
            }
            if (hasSecond()) {
                output.writeUInt32(2, getSecond());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: first = 1 and second = 200 give (1 + 1) + (1 + 2) = 5 bytes, since 200 needs
         * two varint bytes. A negative int passed to a setter is written as an unsigned 32-bit
         * value and takes five varint bytes, six with its tag.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasFirst()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getFirst());
            }
            if (hasSecond()) {
                size += CodedOutputStreamMicro.computeUInt32Size(2, getSecond());
            }
            cachedSize = size;
            return size;
        }

        public CountPair readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // 8 and 16 are fields 1 and 2 with wire type 0. readUInt32 returns the raw 32
                    // bits in an int, so values above Integer.MAX_VALUE come back negative in
                    // Java.
                    case 8: {
                        setFirst(input.readUInt32());
                        break;
                    }
                    case 16: {
                        setSecond(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pairs an unsigned index in field 1 with a byte payload in field 2. Its wire layout matches
     * IndexedValue and TaggedValue, but PartsContainer stores this class in its field 1.
     */
    public static final class IndexedPayload extends MessageMicro {
        private int index = 0;
        private ByteStringMicro payload = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean indexSet;

        public int getIndex() { return index; }

        public boolean hasIndex() { return indexSet; }

        public IndexedPayload setIndex(int value) {
            indexSet = true;
            index = value;
            return this;
        }

        private boolean payloadSet;

        public ByteStringMicro getPayload() { return payload; }

        public boolean hasPayload() { return payloadSet; }

        public IndexedPayload setPayload(ByteStringMicro value) {
            payloadSet = true;
            payload = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasIndex()) {
                output.writeUInt32(1, getIndex());
            }
            if (hasPayload()) {
                output.writeBytes(2, getPayload());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: index 5 with a 10-byte payload gives (1 + 1) + (1 + 1 + 10) = 14 bytes; an
         * index of 128 or more takes a second varint byte.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasIndex()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getIndex());
            }
            if (hasPayload()) {
                size += CodedOutputStreamMicro.computeBytesSize(2, getPayload());
            }
            cachedSize = size;
            return size;
        }

        public IndexedPayload readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // 8 is field 1 as a varint and 18 is field 2 length-delimited; a repeated
                    // occurrence of either overwrites the earlier value.
                    case 8: {
                        setIndex(input.readUInt32());
                        break;
                    }
                    case 18: {
                        setPayload(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a repeated list of Item messages in field 1; ExtendedInfo holds it in field 12. There
     * is no presence flag: the field appears on the wire exactly when the list is non-empty.
     */
    public static final class ItemBatch extends MessageMicro {
        /**
         * Shared immutable empty list until the first add. Calling add on it directly would throw
         * UnsupportedOperationException, which is why addItems swaps it for an ArrayList first.
         */
        private List<Item> items = Collections.emptyList();
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        /**
         * Returns the list field itself, either the immutable empty list or the ArrayList built by
         * addItems, so changes made through a non-empty result affect what writeTo emits.
         */
        public List<Item> getItemsList() { return items; }

        /**
         * Rejects null so writeTo and getSerializedSize never meet a null element. The isEmpty
         * test replaces the list whenever it holds nothing, which on first use swaps the immutable
         * placeholder for a mutable ArrayList; duplicates are kept.
         */
        public ItemBatch addItems(Item value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (items.isEmpty()) { items = new ArrayList<Item>(); }
            items.add(value);
            return this;
        }

        /**
         * Writes every item as its own field 1 entry, tag then length then body, in list order; an
         * empty list writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (Item element : getItemsList()) {
                output.writeMessage(1, element);
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Each element costs one tag byte, the varint of its length and its body: two items of 5
         * and 7 bytes give (1 + 1 + 5) + (1 + 1 + 7) = 16. computeMessageSize calls each item's
         * getSerializedSize, so this also refreshes the items' cached sizes that writeMessage
         * later uses as lengths.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            for (Item element : getItemsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            cachedSize = size;
            return size;
        }

        public ItemBatch readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // 10 is field 1 length-delimited: a fresh Item is filled by readMessage within
                    // the entry's length limit and then appended, so repeated entries accumulate
                    // in wire order rather than merging.
                    case 10: {
                        Item message = new Item();
                        input.readMessage(message);
                        addItems(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Repeated Record messages in field 1, held by PartsContainer in field 13; it follows the same
     * empty-list and append rules as ItemBatch.
     */
    public static final class RecordBatch extends MessageMicro {
        private List<Record> records = Collections.emptyList();
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        /**
         * Returns the list field itself, not a copy; it is the shared immutable empty list until
         * addRecords first runs.
         */
        public List<Record> getRecordsList() { return records; }

        /**
         * Number of records in the batch.
         */
        public int getRecordCount() { return records.size(); }

        /**
         * Throws on null before touching the list. The first add swaps the immutable empty list
         * for an ArrayList, later adds append, and duplicates are kept.
         */
        public RecordBatch addRecords(Record value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (records.isEmpty()) { records = new ArrayList<Record>(); }
            records.add(value);
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (Record element : getRecordsList()) {
                output.writeMessage(1, element);
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * A Record of 20 bytes costs 1 tag byte, 1 length byte and 20 body bytes, 22 in all;
         * bodies of 128 bytes or more take two length bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            for (Record element : getRecordsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            cachedSize = size;
            return size;
        }

        public RecordBatch readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // A new Record per entry keeps entries separate; readMessage bounds reading to
                    // the entry's declared length so the nested readFrom ends at that boundary.
                    case 10: {
                        Record message = new Record();
                        input.readMessage(message);
                        addRecords(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries a title string, a signed 64-bit time, a signed 32-bit count and a byte token in
     * fields 1 to 4; ExtendedInfo holds one in field 5.
     */
    public static final class TimedMessage extends MessageMicro {
        /**
         * String fields default to empty strings, so the getters never return null for unset
         * fields; hasTitle and the other flags decide what is written.
         */
        private String title = "";
        private long time = 0L;
        private int count = 0;
        private ByteStringMicro token = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean titleSet;

        public String getTitle() { return title; }

        public boolean hasTitle() { return titleSet; }

        public TimedMessage setTitle(String value) {
            titleSet = true;
            title = value;
            return this;
        }

        private boolean timeSet;

        public long getTime() { return time; }

        public boolean hasTime() { return timeSet; }

        /**
         * Stored as a signed long and written with writeInt64, so a negative time takes ten varint
         * bytes plus its tag.
         */
        public TimedMessage setTime(long value) {
            timeSet = true;
            time = value;
            return this;
        }

        private boolean countSet;

        public int getCount() { return count; }

        public boolean hasCount() { return countSet; }

        /**
         * count is an int32 on the wire: a negative value is sign-extended to 64 bits and written
         * as ten varint bytes, so setCount(-1) makes the field 11 bytes with its tag.
         */
        public TimedMessage setCount(int value) {
            countSet = true;
            count = value;
            return this;
        }

        private boolean tokenSet;

        public ByteStringMicro getToken() { return token; }

        public boolean hasToken() { return tokenSet; }

        public TimedMessage setToken(ByteStringMicro value) {
            tokenSet = true;
            token = value;
            return this;
        }

        /**
         * Writes present fields in the order title, time, count, token. An instance with only
         * setTime(1000000) writes tag 16 plus a three-byte varint, four bytes in all.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasTitle()) {
                output.writeString(1, getTitle());
            }
            if (hasTime()) {
                output.writeInt64(2, getTime());
            }
            if (hasCount()) {
                output.writeInt32(3, getCount());
            }
            if (hasToken()) {
                output.writeBytes(4, getToken());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: title "abc" and time 1000000 give (1 + 1 + 3) + (1 + 3) = 9 bytes; count and
         * token add nothing until their setters run.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasTitle()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getTitle());
            }
            if (hasTime()) {
                size += CodedOutputStreamMicro.computeInt64Size(2, getTime());
            }
            if (hasCount()) {
                size += CodedOutputStreamMicro.computeInt32Size(3, getCount());
            }
            if (hasToken()) {
                size += CodedOutputStreamMicro.computeBytesSize(4, getToken());
            }
            cachedSize = size;
            return size;
        }

        public TimedMessage readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // 10 is field 1 as a string, 16 field 2 as a varint, 24 field 3 as a varint
                    // and 34 field 4 as bytes; readString decodes the length-prefixed bytes as
                    // UTF-8.
                    case 10: {
                        setTitle(input.readString());
                        break;
                    }
                    case 16: {
                        setTime(input.readInt64());
                        break;
                    }
                    case 24: {
                        setCount(input.readInt32());
                        break;
                    }
                    case 34: {
                        setToken(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a name, a repeated list of PairList sections, a signed 64-bit stamp and a byte blob in
     * fields 1 to 4. PartsContainer holds one in field 6, and SectionSummary uses the same field
     * layout.
     */
    public static final class SectionData extends MessageMicro {
        private String name = "";
        /**
         * Immutable empty list until addSections runs; sections have no presence flag and are
         * written once per element.
         */
        private List<PairList> sections = Collections.emptyList();
        private long stamp = 0L;
        private ByteStringMicro data = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public SectionData setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        public List<PairList> getSectionsList() { return sections; }

        /**
         * Null elements are refused so writeTo and getSerializedSize can call into each section;
         * the first add replaces the placeholder list with an ArrayList.
         */
        public SectionData addSections(PairList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (sections.isEmpty()) { sections = new ArrayList<PairList>(); }
            sections.add(value);
            return this;
        }

        private boolean stampSet;

        public long getStamp() { return stamp; }

        public boolean hasStamp() { return stampSet; }

        public SectionData setStamp(long value) {
            stampSet = true;
            stamp = value;
            return this;
        }

        private boolean dataSet;

        public ByteStringMicro getData() { return data; }

        public boolean hasData() { return dataSet; }

        public SectionData setData(ByteStringMicro value) {
            dataSet = true;
            data = value;
            return this;
        }

        /**
         * Sections are written between name and stamp, one field 2 entry per element, keeping
         * field numbers ascending; readFrom accepts them interleaved with the other fields in any
         * order.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            for (PairList element : getSectionsList()) {
                output.writeMessage(2, element);
            }
            if (hasStamp()) {
                output.writeInt64(3, getStamp());
            }
            if (hasData()) {
                output.writeBytes(4, getData());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Each section contributes its tag, length varint and body: name "a" plus one empty
         * PairList gives (1 + 1 + 1) + (1 + 1 + 0) = 5 bytes. An empty PairList still costs two
         * bytes because the entry itself is written.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            for (PairList element : getSectionsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, element);
            }
            if (hasStamp()) {
                size += CodedOutputStreamMicro.computeInt64Size(3, getStamp());
            }
            if (hasData()) {
                size += CodedOutputStreamMicro.computeBytesSize(4, getData());
            }
            cachedSize = size;
            return size;
        }

        public SectionData readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    // Each field 2 entry becomes a new PairList appended in arrival order; an
                    // entry is never merged with an earlier one.
                    case 18: {
                        PairList message = new PairList();
                        input.readMessage(message);
                        addSections(message);
                        break;
                    }
                    case 24: {
                        setStamp(input.readInt64());
                        break;
                    }
                    case 34: {
                        setData(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a name, a repeated list of signed 64-bit ids and a byte blob in fields 1 to 3;
     * ExtendedInfo holds it in field 100.
     */
    public static final class IdList extends MessageMicro {
        private String name = "";
        /**
         * Holds boxed Long values; the list is the immutable empty placeholder until addIds runs.
         */
        private List<Long> ids = Collections.emptyList();
        private ByteStringMicro data = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public IdList setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        public List<Long> getIdsList() { return ids; }

        /**
         * Unlike the message-list adders there is no null check, since the argument is a primitive
         * long boxed on add; duplicates and insertion order are kept.
         */
        public IdList addIds(long value) {
            if (ids.isEmpty()) { ids = new ArrayList<Long>(); }
            ids.add(value);
            return this;
        }

        private boolean dataSet;

        public ByteStringMicro getData() { return data; }

        public boolean hasData() { return dataSet; }

        public IdList setData(ByteStringMicro value) {
            dataSet = true;
            data = value;
            return this;
        }

        /**
         * Each id is written separately with tag 16 and its varint, not as one packed block; the
         * loop variable unboxes each Long.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            for (long element : getIdsList()) {
                output.writeInt64(2, element);
            }
            if (hasData()) {
                output.writeBytes(3, getData());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * The id block sums the varint sizes without tags, then adds one tag byte per id. Example:
         * ids 5 and 300 give data 1 + 2 = 3 plus 2 tag bytes, 5 bytes; a negative id costs 10 data
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            {
                int dataSize = 0;
                for (long element : getIdsList()) {
                    dataSize += CodedOutputStreamMicro.computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // The factor 1 is the size of tag 16, which fits one varint byte because field 2
                // is below 16. Moving the ids to field 16 or higher would make each tag two bytes,
                // and this line would have to change with writeTo.
                size += getIdsList().size() * 1;
            }
            if (hasData()) {
                size += CodedOutputStreamMicro.computeBytesSize(3, getData());
            }
            cachedSize = size;
            return size;
        }

        public IdList readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    // Only the unpacked form, tag 16, is matched. The packed form of field 2 (tag
                    // 18) is not a case here, so it falls to the default branch, is skipped, and
                    // adds no ids.
                    case 16: {
                        addIds(input.readInt64());
                        break;
                    }
                    case 26: {
                        setData(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same four fields and tag values as SectionData: name, PairList sections, stamp and data.
     * PartsContainer stores this class under field 100, while SectionData sits in its field 6.
     */
    public static final class SectionSummary extends MessageMicro {
        private String name = "";
        private List<PairList> sections = Collections.emptyList();
        private long stamp = 0L;
        private ByteStringMicro data = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public SectionSummary setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        public List<PairList> getSectionsList() { return sections; }

        public SectionSummary addSections(PairList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (sections.isEmpty()) { sections = new ArrayList<PairList>(); }
            sections.add(value);
            return this;
        }

        private boolean stampSet;

        public long getStamp() { return stamp; }

        public boolean hasStamp() { return stampSet; }

        public SectionSummary setStamp(long value) {
            stampSet = true;
            stamp = value;
            return this;
        }

        private boolean dataSet;

        public ByteStringMicro getData() { return data; }

        public boolean hasData() { return dataSet; }

        public SectionSummary setData(ByteStringMicro value) {
            dataSet = true;
            data = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            for (PairList element : getSectionsList()) {
                output.writeMessage(2, element);
            }
            if (hasStamp()) {
                output.writeInt64(3, getStamp());
            }
            if (hasData()) {
                output.writeBytes(4, getData());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Mirrors writeTo. With no fields set and an empty list the result is 0, and the parent
         * still writes a 3-byte entry for it: two tag bytes for field 100 plus one length byte.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            for (PairList element : getSectionsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, element);
            }
            if (hasStamp()) {
                size += CodedOutputStreamMicro.computeInt64Size(3, getStamp());
            }
            if (hasData()) {
                size += CodedOutputStreamMicro.computeBytesSize(4, getData());
            }
            cachedSize = size;
            return size;
        }

        public SectionSummary readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    // Each 18 tag yields a fresh PairList appended to sections; 24 reads the stamp
                    // as a signed int64 and 34 the data bytes.
                    case 18: {
                        PairList message = new PairList();
                        input.readMessage(message);
                        addSections(message);
                        break;
                    }
                    case 24: {
                        setStamp(input.readInt64());
                        break;
                    }
                    case 34: {
                        setData(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Repeated BytesPair entries in field 1; SectionData and SectionSummary each keep a list of
     * these.
     */
    public static final class PairList extends MessageMicro {
        private List<BytesPair> pairs = Collections.emptyList();
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        public List<BytesPair> getPairsList() { return pairs; }

        /**
         * Refuses null and swaps the immutable empty list for an ArrayList on first use. The same
         * key may appear in several pairs, since nothing checks for duplicates.
         */
        public PairList addPairs(BytesPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (pairs.isEmpty()) { pairs = new ArrayList<BytesPair>(); }
            pairs.add(value);
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (BytesPair element : getPairsList()) {
                output.writeMessage(1, element);
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Two pairs whose bodies are 4 and 6 bytes give (1 + 1 + 4) + (1 + 1 + 6) = 14; this also
         * refreshes each pair's cached size for writeMessage.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            for (BytesPair element : getPairsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            cachedSize = size;
            return size;
        }

        public PairList readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // A new BytesPair is read per entry and appended, so the list keeps wire
                    // order.
                    case 10: {
                        BytesPair message = new BytesPair();
                        input.readMessage(message);
                        addPairs(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two strings, name in field 1 and value in field 2; ExtendedInfo holds one in field 9.
     */
    public static final class StringPair extends MessageMicro {
        private String name = "";
        private String value = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public StringPair setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        private boolean valueSet;

        public String getValue() { return value; }

        public boolean hasValue() { return valueSet; }

        /**
         * The parameter shadows the field, hence this.value; without the qualifier the field would
         * stay unchanged while valueSet still became true.
         */
        public StringPair setValue(String value) {
            valueSet = true;
            this.value = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasValue()) {
                output.writeString(2, getValue());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: name "k" and value "vv" give (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes; a set but
         * empty string still costs two bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasValue()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getValue());
            }
            cachedSize = size;
            return size;
        }

        public StringPair readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    case 18: {
                        setValue(input.readString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same two string fields and tags as StringPair, but PartsContainer stores this class under
     * its field 10.
     */
    public static final class TimeSync extends MessageMicro {
        private String name = "";
        private String value = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public TimeSync setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        private boolean valueSet;

        public String getValue() { return value; }

        public boolean hasValue() { return valueSet; }

        /**
         * Uses this.value because the parameter shadows the field.
         */
        public TimeSync setValue(String value) {
            valueSet = true;
            this.value = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasValue()) {
                output.writeString(2, getValue());
            }
        }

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
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasValue()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getValue());
            }
            cachedSize = size;
            return size;
        }

        /**
         * 10 fills name and 18 fills value; a repeated occurrence of either overwrites the earlier
         * string.
         */
        public TimeSync readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    case 18: {
                        setValue(input.readString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries nine fields, name, version, label, token, limit, pageSize, host, path and url,
     * numbered 1 to 9 in that order; ExtendedInfo holds one in field 2.
     */
    public static final class ConfigInfo extends MessageMicro {
        private String name = "";
        private int version = 0;
        private String label = "";
        private ByteStringMicro token = ByteStringMicro.EMPTY;
        /**
         * getLimit returns 2000 while the field is unset, but that default is only returned, never
         * written: hasLimit stays false and writeTo skips field 5 until setLimit runs.
         */
        private int limit = 2000;
        /**
         * getPageSize returns 300 while unset; as with limit, hasPageSize stays false and nothing
         * is written for the default.
         */
        private int pageSize = 300;
        private String host = "";
        private String path = "";
        private String url = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public ConfigInfo setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        private boolean versionSet;

        public int getVersion() { return version; }

        public boolean hasVersion() { return versionSet; }

        public ConfigInfo setVersion(int value) {
            versionSet = true;
            version = value;
            return this;
        }

        private boolean labelSet;

        public String getLabel() { return label; }

        public boolean hasLabel() { return labelSet; }

        public ConfigInfo setLabel(String value) {
            labelSet = true;
            label = value;
            return this;
        }

        private boolean tokenSet;

        public ByteStringMicro getToken() { return token; }

        public boolean hasToken() { return tokenSet; }

        public ConfigInfo setToken(ByteStringMicro value) {
            tokenSet = true;
            token = value;
            return this;
        }

        private boolean limitSet;

        public int getLimit() { return limit; }

        public boolean hasLimit() { return limitSet; }

        /**
         * Setting the default explicitly changes the output: setLimit(2000) marks the field
         * present and adds three bytes, tag 40 plus a two-byte varint.
         */
        public ConfigInfo setLimit(int value) {
            limitSet = true;
            limit = value;
            return this;
        }

        private boolean pageSizeSet;

        public int getPageSize() { return pageSize; }

        public boolean hasPageSize() { return pageSizeSet; }

        public ConfigInfo setPageSize(int value) {
            pageSizeSet = true;
            pageSize = value;
            return this;
        }

        private boolean hostSet;

        public String getHost() { return host; }

        public boolean hasHost() { return hostSet; }

        public ConfigInfo setHost(String value) {
            hostSet = true;
            host = value;
            return this;
        }

        private boolean pathSet;

        public String getPath() { return path; }

        public boolean hasPath() { return pathSet; }

        public ConfigInfo setPath(String value) {
            pathSet = true;
            path = value;
            return this;
        }

        private boolean urlSet;

        public String getUrl() { return url; }

        public boolean hasUrl() { return urlSet; }

        public ConfigInfo setUrl(String value) {
            urlSet = true;
            url = value;
            return this;
        }

        /**
         * Fields 1 to 9 are written in order when present: version, limit and pageSize as unsigned
         * varints, token as bytes, and the rest as strings.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasVersion()) {
                output.writeUInt32(2, getVersion());
            }
            if (hasLabel()) {
                output.writeString(3, getLabel());
            }
            if (hasToken()) {
                output.writeBytes(4, getToken());
            }
            if (hasLimit()) {
                output.writeUInt32(5, getLimit());
            }
            if (hasPageSize()) {
                output.writeUInt32(6, getPageSize());
            }
            if (hasHost()) {
                output.writeString(7, getHost());
            }
            if (hasPath()) {
                output.writeString(8, getPath());
            }
            if (hasUrl()) {
                output.writeString(9, getUrl());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: with only limit 2000 and pageSize 300 set the total is (1 + 2) + (1 + 2) = 6
         * bytes, since both values lie between 128 and 16383 and need two varint bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasVersion()) {
                size += CodedOutputStreamMicro.computeUInt32Size(2, getVersion());
            }
            if (hasLabel()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getLabel());
            }
            if (hasToken()) {
                size += CodedOutputStreamMicro.computeBytesSize(4, getToken());
            }
            if (hasLimit()) {
                size += CodedOutputStreamMicro.computeUInt32Size(5, getLimit());
            }
            if (hasPageSize()) {
                size += CodedOutputStreamMicro.computeUInt32Size(6, getPageSize());
            }
            if (hasHost()) {
                size += CodedOutputStreamMicro.computeStringSize(7, getHost());
            }
            if (hasPath()) {
                size += CodedOutputStreamMicro.computeStringSize(8, getPath());
            }
            if (hasUrl()) {
                size += CodedOutputStreamMicro.computeStringSize(9, getUrl());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reading into a fresh instance a message that omits limit or pageSize leaves the 2000 and
         * 300 defaults in place with the presence flags false.
         */
        public ConfigInfo readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    case 16: {
                        setVersion(input.readUInt32());
                        break;
                    }
                    case 26: {
                        setLabel(input.readString());
                        break;
                    }
                    case 34: {
                        setToken(input.readBytes());
                        break;
                    }
                    case 40: {
                        setLimit(input.readUInt32());
                        break;
                    }
                    case 48: {
                        setPageSize(input.readUInt32());
                        break;
                    }
                    // 58, 66 and 74 are fields 7, 8 and 9, each length-delimited with wire type 2.
                    case 58: {
                        setHost(input.readString());
                        break;
                    }
                    case 66: {
                        setPath(input.readString());
                        break;
                    }
                    case 74: {
                        setUrl(input.readString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an unsigned id in field 1 and four strings, name, avatar, city and bio, in fields 2 to
     * 5; PartsContainer holds one in field 3.
     */
    public static final class ServerConfig extends MessageMicro {
        private int id = 0;
        private String name = "";
        private String avatar = "";
        private String city = "";
        private String bio = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean idSet;

        public int getId() { return id; }

        public boolean hasId() { return idSet; }

        public ServerConfig setId(int value) {
            idSet = true;
            id = value;
            return this;
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public ServerConfig setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        private boolean avatarSet;

        public String getAvatar() { return avatar; }

        public boolean hasAvatar() { return avatarSet; }

        public ServerConfig setAvatar(String value) {
            avatarSet = true;
            avatar = value;
            return this;
        }

        private boolean citySet;

        public String getCity() { return city; }

        public boolean hasCity() { return citySet; }

        public ServerConfig setCity(String value) {
            citySet = true;
            city = value;
            return this;
        }

        private boolean bioSet;

        public String getBio() { return bio; }

        public boolean hasBio() { return bioSet; }

        public ServerConfig setBio(String value) {
            bioSet = true;
            bio = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasId()) {
                output.writeUInt32(1, getId());
            }
            if (hasName()) {
                output.writeString(2, getName());
            }
            if (hasAvatar()) {
                output.writeString(3, getAvatar());
            }
            if (hasCity()) {
                output.writeString(4, getCity());
            }
            if (hasBio()) {
                output.writeString(5, getBio());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: id 7 and name "ab" give (1 + 1) + (1 + 1 + 2) = 6 bytes; unset strings add
         * nothing.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasId()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getId());
            }
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getName());
            }
            if (hasAvatar()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getAvatar());
            }
            if (hasCity()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getCity());
            }
            if (hasBio()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getBio());
            }
            cachedSize = size;
            return size;
        }

        public ServerConfig readFrom(CodedInputStreamMicro input) throws IOException {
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
                    // 8 is field 1 as a varint; 18, 26, 34 and 42 are fields 2 to 5
                    // length-delimited.
                    case 8: {
                        setId(input.readUInt32());
                        break;
                    }
                    case 18: {
                        setName(input.readString());
                        break;
                    }
                    case 26: {
                        setAvatar(input.readString());
                        break;
                    }
                    case 34: {
                        setCity(input.readString());
                        break;
                    }
                    case 42: {
                        setBio(input.readString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Top-level message: code, time, msg, detail and title in fields 1 to 5, the nested
     * ExtendedInfo, PartsContainer and MediaGroup in fields 6 to 8, and note and hint in fields 12
     * and 13. Fields 9 to 11 are not handled and are skipped when read.
     */
    public static final class ImResponse extends MessageMicro {
        private int code = 0;
        private long time = 0L;
        private String msg = "";
        private String detail = "";
        private String title = "";
        /**
         * Nested message fields start null, so getData, getExtra and getList return null until set
         * or parsed; check hasData and its siblings before using them.
         */
        private ExtendedInfo data = null;
        private PartsContainer extra = null;
        private MediaGroup list = null;
        private String note = "";
        private String hint = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean codeSet;

        public int getCode() { return code; }

        public boolean hasCode() { return codeSet; }

        public ImResponse setCode(int value) {
            codeSet = true;
            code = value;
            return this;
        }

        private boolean timeSet;

        public long getTime() { return time; }

        public boolean hasTime() { return timeSet; }

        public ImResponse setTime(long value) {
            timeSet = true;
            time = value;
            return this;
        }

        private boolean msgSet;

        public String getMsg() { return msg; }

        public boolean hasMsg() { return msgSet; }

        public ImResponse setMsg(String value) {
            msgSet = true;
            msg = value;
            return this;
        }

        private boolean detailSet;

        public String getDetail() { return detail; }

        public boolean hasDetail() { return detailSet; }

        public ImResponse setDetail(String value) {
            detailSet = true;
            detail = value;
            return this;
        }

        private boolean titleSet;

        public String getTitle() { return title; }

        public boolean hasTitle() { return titleSet; }

        public ImResponse setTitle(String value) {
            titleSet = true;
            title = value;
            return this;
        }

        private boolean dataSet;

        public ExtendedInfo getData() { return data; }

        public boolean hasData() { return dataSet; }

        /**
         * Nested setters throw NullPointerException on null, so a set flag always comes with a
         * non-null message for writeTo and getSerializedSize.
         */
        public ImResponse setData(ExtendedInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            dataSet = true;
            data = value;
            return this;
        }

        private boolean extraSet;

        public PartsContainer getExtra() { return extra; }

        public boolean hasExtra() { return extraSet; }

        public ImResponse setExtra(PartsContainer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extraSet = true;
            extra = value;
            return this;
        }

        private boolean listSet;

        public MediaGroup getList() { return list; }

        public boolean hasList() { return listSet; }

        public ImResponse setList(MediaGroup value) {
            if (value == null) {
                throw new NullPointerException();
            }
            listSet = true;
            list = value;
            return this;
        }

        private boolean noteSet;

        public String getNote() { return note; }

        public boolean hasNote() { return noteSet; }

        public ImResponse setNote(String value) {
            noteSet = true;
            note = value;
            return this;
        }

        private boolean hintSet;

        public String getHint() { return hint; }

        public boolean hasHint() { return hintSet; }

        public ImResponse setHint(String value) {
            hintSet = true;
            hint = value;
            return this;
        }

        /**
         * Nested messages go out with writeMessage, which writes the tag, then the child's cached
         * size as length, then the child body; getSerializedSize on this message must run first so
         * those cached sizes are current.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasCode()) {
                output.writeUInt32(1, getCode());
            }
            if (hasTime()) {
                // time is written as unsigned 64-bit; for a Java long this gives the same varint
                // bytes as writeInt64, so only the declared wire type differs from TimedMessage.
                output.writeUInt64(2, getTime());
            }
            if (hasMsg()) {
                output.writeString(3, getMsg());
            }
            if (hasDetail()) {
                output.writeString(4, getDetail());
            }
            if (hasTitle()) {
                output.writeString(5, getTitle());
            }
            if (hasData()) {
                output.writeMessage(6, getData());
            }
            if (hasExtra()) {
                output.writeMessage(7, getExtra());
            }
            if (hasList()) {
                output.writeMessage(8, getList());
            }
            // Field numbers jump from 8 to 12: note uses tag 98 = (12 << 3) | 2 and hint uses tag
            // 106 = (13 << 3) | 2.
            if (hasNote()) {
                output.writeString(12, getNote());
            }
            if (hasHint()) {
                output.writeString(13, getHint());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Nested sizes include their tag and length prefix, so an ExtendedInfo of 20 bytes adds 1
         * + 1 + 20 = 22. This call also refreshes each nested message's cachedSize through
         * computeMessageSize.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCode()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getCode());
            }
            if (hasTime()) {
                size += CodedOutputStreamMicro.computeUInt64Size(2, getTime());
            }
            if (hasMsg()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getMsg());
            }
            if (hasDetail()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getDetail());
            }
            if (hasTitle()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getTitle());
            }
            if (hasData()) {
                size += CodedOutputStreamMicro.computeMessageSize(6, getData());
            }
            if (hasExtra()) {
                size += CodedOutputStreamMicro.computeMessageSize(7, getExtra());
            }
            if (hasList()) {
                size += CodedOutputStreamMicro.computeMessageSize(8, getList());
            }
            if (hasNote()) {
                size += CodedOutputStreamMicro.computeStringSize(12, getNote());
            }
            if (hasHint()) {
                size += CodedOutputStreamMicro.computeStringSize(13, getHint());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Nested fields are parsed into new instances and replace any earlier value, so if field 6
         * arrives twice only the second ExtendedInfo is kept.
         */
        public ImResponse readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setCode(input.readUInt32());
                        break;
                    }
                    case 16: {
                        setTime(input.readUInt64());
                        break;
                    }
                    case 26: {
                        setMsg(input.readString());
                        break;
                    }
                    case 34: {
                        setDetail(input.readString());
                        break;
                    }
                    case 42: {
                        setTitle(input.readString());
                        break;
                    }
                    // 50, 58 and 66 are fields 6, 7 and 8, length-delimited; readMessage limits
                    // the child parse to the declared length, and the child readFrom returns when
                    // it reaches that limit.
                    case 50: {
                        ExtendedInfo message = new ExtendedInfo();
                        input.readMessage(message);
                        setData(message);
                        break;
                    }
                    case 58: {
                        PartsContainer message = new PartsContainer();
                        input.readMessage(message);
                        setExtra(message);
                        break;
                    }
                    case 66: {
                        MediaGroup message = new MediaGroup();
                        input.readMessage(message);
                        setList(message);
                        break;
                    }
                    case 98: {
                        setNote(input.readString());
                        break;
                    }
                    case 106: {
                        setHint(input.readString());
                        break;
                    }
                }
            }
        }

        /**
         * MessageMicro.mergeFrom(byte[]) reads the array through mergeFrom(CodedInputStreamMicro),
         * so parsing runs readFrom on a new instance; the cast is needed because that method
         * returns MessageMicro. Truncated or malformed input surfaces as
         * InvalidProtocolBufferMicroException.
         */
        public static ImResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (ImResponse) new ImResponse().mergeFrom(data);
        }
    }

    /**
     * Carries a title, a byte blob, a signed 64-bit size and an unsigned type in fields 1 to 4;
     * MediaGroup holds one in field 1.
     */
    public static final class MediaItem extends MessageMicro {
        private String title = "";
        private ByteStringMicro data = ByteStringMicro.EMPTY;
        /**
         * Shares its name with the local accumulator in getSerializedSize; that method reads the
         * field through getSize so the local variable does not hide it.
         */
        private long size = 0L;
        private int type = 0;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean titleSet;

        public String getTitle() { return title; }

        public boolean hasTitle() { return titleSet; }

        public MediaItem setTitle(String value) {
            titleSet = true;
            title = value;
            return this;
        }

        private boolean dataSet;

        public ByteStringMicro getData() { return data; }

        public boolean hasData() { return dataSet; }

        public MediaItem setData(ByteStringMicro value) {
            dataSet = true;
            data = value;
            return this;
        }

        private boolean sizeSet;

        public long getSize() { return size; }

        public boolean hasSize() { return sizeSet; }

        public MediaItem setSize(long value) {
            sizeSet = true;
            size = value;
            return this;
        }

        private boolean typeSet;

        public int getType() { return type; }

        public boolean hasType() { return typeSet; }

        public MediaItem setType(int value) {
            typeSet = true;
            type = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasTitle()) {
                output.writeString(1, getTitle());
            }
            if (hasData()) {
                output.writeBytes(2, getData());
            }
            if (hasSize()) {
                output.writeInt64(3, getSize());
            }
            if (hasType()) {
                output.writeUInt32(4, getType());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * The local size shadows the field of the same name, so the field is reached only through
         * getSize(). Example: title "x", size 1000000 and type 2 give (1 + 1 + 1) + (1 + 3) + (1 +
         * 1) = 9.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasTitle()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getTitle());
            }
            if (hasData()) {
                size += CodedOutputStreamMicro.computeBytesSize(2, getData());
            }
            if (hasSize()) {
                size += CodedOutputStreamMicro.computeInt64Size(3, getSize());
            }
            if (hasType()) {
                size += CodedOutputStreamMicro.computeUInt32Size(4, getType());
            }
            cachedSize = size;
            return size;
        }

        public MediaItem readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setTitle(input.readString());
                        break;
                    }
                    case 18: {
                        setData(input.readBytes());
                        break;
                    }
                    case 24: {
                        setSize(input.readInt64());
                        break;
                    }
                    // 32 is field 4 read as an unsigned varint, while 24 above reads size as a
                    // signed int64.
                    case 32: {
                        setType(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Groups an optional MediaItem in field 1 and an optional TextValue in field 2; ImResponse
     * holds it in field 8.
     */
    public static final class MediaGroup extends MessageMicro {
        private MediaItem first = null;
        private TextValue second = null;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean firstSet;

        public boolean hasFirst() { return firstSet; }

        public MediaItem getFirst() { return first; }

        /**
         * Null is refused, so hasFirst being true means getFirst returns a non-null MediaItem.
         */
        public MediaGroup setFirst(MediaItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            firstSet = true;
            first = value;
            return this;
        }

        private boolean secondSet;

        public boolean hasSecond() { return secondSet; }

        public TextValue getSecond() { return second; }

        public MediaGroup setSecond(TextValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            secondSet = true;
            second = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasFirst()) {
                output.writeMessage(1, getFirst());
            }
            if (hasSecond()) {
                output.writeMessage(2, getSecond());
            }
        }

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
            if (hasFirst()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, getFirst());
            }
            if (hasSecond()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getSecond());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Each 10 or 18 tag builds a fresh child and replaces the stored one; nothing from an
         * earlier occurrence is merged in.
         */
        public MediaGroup readFrom(CodedInputStreamMicro input) throws IOException {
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
                        MediaItem message = new MediaItem();
                        input.readMessage(message);
                        setFirst(message);
                        break;
                    }
                    case 18: {
                        TextValue message = new TextValue();
                        input.readMessage(message);
                        setSecond(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A key and a value, both raw bytes, in fields 1 and 2; PairList collects these.
     */
    public static final class BytesPair extends MessageMicro {
        private ByteStringMicro key = ByteStringMicro.EMPTY;
        private ByteStringMicro value = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean keySet;

        public ByteStringMicro getKey() { return key; }

        public boolean hasKey() { return keySet; }

        public BytesPair setKey(ByteStringMicro value) {
            keySet = true;
            key = value;
            return this;
        }

        private boolean valueSet;

        public ByteStringMicro getValue() { return value; }

        public boolean hasValue() { return valueSet; }

        /**
         * this.value is needed because the parameter has the same name as the field.
         */
        public BytesPair setValue(ByteStringMicro value) {
            valueSet = true;
            this.value = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasKey()) {
                output.writeBytes(1, getKey());
            }
            if (hasValue()) {
                output.writeBytes(2, getValue());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * A 3-byte key and a 5-byte value give (1 + 1 + 3) + (1 + 1 + 5) = 12; set but empty
         * values cost two bytes each.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasKey()) {
                size += CodedOutputStreamMicro.computeBytesSize(1, getKey());
            }
            if (hasValue()) {
                size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
            }
            cachedSize = size;
            return size;
        }

        public BytesPair readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setValue(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * A single string in field 1; MediaGroup holds one in field 2.
     */
    public static final class TextValue extends MessageMicro {
        private String text = "";
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean textSet;

        public String getText() { return text; }

        public boolean hasText() { return textSet; }

        public TextValue setText(String value) {
            textSet = true;
            text = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasText()) {
                output.writeString(1, getText());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: text "hello" gives 1 tag + 1 length + 5 bytes = 7; unset text gives 0, while
         * set empty text gives 2.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasText()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getText());
            }
            cachedSize = size;
            return size;
        }

        public TextValue readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setText(input.readString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Name and label strings in fields 1 and 2 and an unsigned count in field 3; ItemBatch holds a
     * list of these.
     */
    public static final class Item extends MessageMicro {
        private String name = "";
        private String label = "";
        private int count = 0;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public Item setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        public Item setLabel(String value) {
            labelSet = true;
            label = value;
            return this;
        }

        public String getLabel() { return label; }

        public boolean hasLabel() { return labelSet; }

        /**
         * Declared after the methods that use it; Java field order has no effect here, and the
         * flag starts false like the others.
         */
        private boolean labelSet;

        private boolean countSet;

        public int getCount() { return count; }

        public boolean hasCount() { return countSet; }

        public Item setCount(int value) {
            countSet = true;
            count = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasLabel()) {
                output.writeString(2, getLabel());
            }
            if (hasCount()) {
                output.writeUInt32(3, getCount());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: name "ab", label unset and count 3 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasLabel()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getLabel());
            }
            if (hasCount()) {
                size += CodedOutputStreamMicro.computeUInt32Size(3, getCount());
            }
            cachedSize = size;
            return size;
        }

        public Item readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    case 18: {
                        setLabel(input.readString());
                        break;
                    }
                    case 24: {
                        setCount(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Bundles up to seven optional nested messages under fields 2, 3, 5, 9, 11, 12 and 100;
     * ImResponse holds it in field 6. Field numbers outside that set are skipped when read.
     */
    public static final class ExtendedInfo extends MessageMicro {
        private ConfigInfo config = null;
        private PayloadEnvelope payload = null;
        private TimedMessage timed = null;
        private StringPair pair = null;
        private IndexedValue indexed = null;
        private ItemBatch batch = null;
        private IdList idList = null;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean configSet;

        public boolean hasConfig() { return configSet; }

        public ConfigInfo getConfig() { return config; }

        /**
         * Each nested setter here throws on null, so each has-flag implies a non-null child for
         * writeTo and getSerializedSize.
         */
        public ExtendedInfo setConfig(ConfigInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            configSet = true;
            config = value;
            return this;
        }

        private boolean payloadSet;

        public boolean hasPayload() { return payloadSet; }

        public PayloadEnvelope getPayload() { return payload; }

        public ExtendedInfo setPayload(PayloadEnvelope value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadSet = true;
            payload = value;
            return this;
        }

        private boolean timedSet;

        public boolean hasTimed() { return timedSet; }

        public TimedMessage getTimed() { return timed; }

        public ExtendedInfo setTimed(TimedMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            timedSet = true;
            timed = value;
            return this;
        }

        private boolean pairSet;

        public boolean hasPair() { return pairSet; }

        public StringPair getPair() { return pair; }

        public ExtendedInfo setPair(StringPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pairSet = true;
            pair = value;
            return this;
        }

        private boolean indexedSet;

        public boolean hasIndexed() { return indexedSet; }

        public IndexedValue getIndexed() { return indexed; }

        public ExtendedInfo setIndexed(IndexedValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            indexedSet = true;
            indexed = value;
            return this;
        }

        private boolean batchSet;

        public boolean hasBatch() { return batchSet; }

        public ItemBatch getBatch() { return batch; }

        public ExtendedInfo setBatch(ItemBatch value) {
            if (value == null) {
                throw new NullPointerException();
            }
            batchSet = true;
            batch = value;
            return this;
        }

        private boolean idListSet;

        public boolean hasIdList() { return idListSet; }

        public IdList getIdList() { return idList; }

        public ExtendedInfo setIdList(IdList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            idListSet = true;
            idList = value;
            return this;
        }

        /**
         * Writes present children in ascending field number; the gaps in numbering produce no
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasConfig()) {
                output.writeMessage(2, getConfig());
            }
            if (hasPayload()) {
                output.writeMessage(3, getPayload());
            }
            if (hasTimed()) {
                output.writeMessage(5, getTimed());
            }
            if (hasPair()) {
                output.writeMessage(9, getPair());
            }
            if (hasIndexed()) {
                output.writeMessage(11, getIndexed());
            }
            if (hasBatch()) {
                output.writeMessage(12, getBatch());
            }
            // Field 100 needs a two-byte tag, since (100 << 3) | 2 = 802 exceeds 127, the largest
            // value one varint byte holds.
            if (hasIdList()) {
                output.writeMessage(100, getIdList());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: with only an empty IdList set the total is 2 tag bytes + 1 length byte + 0 = 3;
         * an IdList of 130 bytes adds 2 + 2 + 130 = 134, because lengths of 128 and up take two
         * varint bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasConfig()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getConfig());
            }
            if (hasPayload()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getPayload());
            }
            if (hasTimed()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, getTimed());
            }
            if (hasPair()) {
                size += CodedOutputStreamMicro.computeMessageSize(9, getPair());
            }
            if (hasIndexed()) {
                size += CodedOutputStreamMicro.computeMessageSize(11, getIndexed());
            }
            if (hasBatch()) {
                size += CodedOutputStreamMicro.computeMessageSize(12, getBatch());
            }
            if (hasIdList()) {
                size += CodedOutputStreamMicro.computeMessageSize(100, getIdList());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Each recognised tag creates a new child and replaces any earlier one for that field.
         */
        public ExtendedInfo readFrom(CodedInputStreamMicro input) throws IOException {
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
                    case 18: {
                        ConfigInfo message = new ConfigInfo();
                        input.readMessage(message);
                        setConfig(message);
                        break;
                    }
                    case 26: {
                        PayloadEnvelope message = new PayloadEnvelope();
                        input.readMessage(message);
                        setPayload(message);
                        break;
                    }
                    case 42: {
                        TimedMessage message = new TimedMessage();
                        input.readMessage(message);
                        setTimed(message);
                        break;
                    }
                    case 74: {
                        StringPair message = new StringPair();
                        input.readMessage(message);
                        setPair(message);
                        break;
                    }
                    case 90: {
                        IndexedValue message = new IndexedValue();
                        input.readMessage(message);
                        setIndexed(message);
                        break;
                    }
                    case 98: {
                        ItemBatch message = new ItemBatch();
                        input.readMessage(message);
                        setBatch(message);
                        break;
                    }
                    // 802 is field 100 with wire type 2; readTag returns it as a single int even
                    // though it spans two bytes on the wire.
                    case 802: {
                        IdList message = new IdList();
                        input.readMessage(message);
                        setIdList(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Eight fields, name, code, level, note, count, author, source and rank, numbered 1 to 8;
     * RecordBatch holds a list of these.
     */
    public static final class Record extends MessageMicro {
        private String name = "";
        private String code = "";
        private int level = 0;
        private String note = "";
        private int count = 0;
        private String author = "";
        private String source = "";
        private int rank = 0;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean nameSet;

        public String getName() { return name; }

        public boolean hasName() { return nameSet; }

        public Record setName(String value) {
            nameSet = true;
            name = value;
            return this;
        }

        /**
         * The setters and getters appear in mixed order and most flag fields are declared after
         * writeTo; Java resolves them by name, so their order in the source does not change
         * behavior.
         */
        public Record setCode(String value) {
            codeSet = true;
            code = value;
            return this;
        }

        public String getCode() { return code; }

        public boolean hasCode() { return codeSet; }

        public Record setNote(String value) {
            noteSet = true;
            note = value;
            return this;
        }

        public Record setRank(int value) {
            rankSet = true;
            rank = value;
            return this;
        }

        public Record setAuthor(String value) {
            authorSet = true;
            author = value;
            return this;
        }

        public int getLevel() { return level; }

        public boolean hasLevel() { return levelSet; }

        public Record setSource(String value) {
            sourceSet = true;
            source = value;
            return this;
        }

        public String getNote() { return note; }

        public boolean hasNote() { return noteSet; }

        public int getCount() { return count; }

        public boolean hasCount() { return countSet; }

        public String getAuthor() { return author; }

        public boolean hasAuthor() { return authorSet; }

        public String getSource() { return source; }

        public boolean hasSource() { return sourceSet; }

        public int getRank() { return rank; }

        public boolean hasRank() { return rankSet; }

        /**
         * level is an int32 on the wire, so setLevel(-1) costs 11 bytes with its tag, while count
         * and rank are uint32 and a negative value there costs 6.
         */
        public Record setLevel(int value) {
            levelSet = true;
            level = value;
            return this;
        }

        public Record setCount(int value) {
            countSet = true;
            count = value;
            return this;
        }

        /**
         * Writes fields 1 to 8 in order whenever the matching flag is set; level uses writeInt32
         * while count and rank use writeUInt32.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasCode()) {
                output.writeString(2, getCode());
            }
            if (hasLevel()) {
                output.writeInt32(3, getLevel());
            }
            if (hasNote()) {
                output.writeString(4, getNote());
            }
            if (hasCount()) {
                output.writeUInt32(5, getCount());
            }
            if (hasAuthor()) {
                output.writeString(6, getAuthor());
            }
            if (hasSource()) {
                output.writeString(7, getSource());
            }
            if (hasRank()) {
                output.writeUInt32(8, getRank());
            }
        }

        /**
         * Presence flags for fields 2 to 8; each starts false and is set only by its setter or by
         * readFrom through that setter.
         */
        private boolean codeSet;

        private boolean levelSet;

        private boolean noteSet;

        private boolean countSet;

        private boolean authorSet;

        private boolean sourceSet;

        private boolean rankSet;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Example: name "n", level 2 and rank 10 give (1 + 1 + 1) + (1 + 1) + (1 + 1) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasCode()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getCode());
            }
            if (hasLevel()) {
                size += CodedOutputStreamMicro.computeInt32Size(3, getLevel());
            }
            if (hasNote()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getNote());
            }
            if (hasCount()) {
                size += CodedOutputStreamMicro.computeUInt32Size(5, getCount());
            }
            if (hasAuthor()) {
                size += CodedOutputStreamMicro.computeStringSize(6, getAuthor());
            }
            if (hasSource()) {
                size += CodedOutputStreamMicro.computeStringSize(7, getSource());
            }
            if (hasRank()) {
                size += CodedOutputStreamMicro.computeUInt32Size(8, getRank());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Tags 10 to 64 map to fields 1 to 8; 24, 40 and 64 are varints and the rest
         * length-delimited strings.
         */
        public Record readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setName(input.readString());
                        break;
                    }
                    case 18: {
                        setCode(input.readString());
                        break;
                    }
                    case 24: {
                        setLevel(input.readInt32());
                        break;
                    }
                    case 34: {
                        setNote(input.readString());
                        break;
                    }
                    case 40: {
                        setCount(input.readUInt32());
                        break;
                    }
                    case 50: {
                        setAuthor(input.readString());
                        break;
                    }
                    case 58: {
                        setSource(input.readString());
                        break;
                    }
                    case 64: {
                        setRank(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Bundles up to eight optional nested messages under fields 1, 3, 4, 6, 10, 12, 13 and 100;
     * ImResponse holds it in field 7.
     */
    public static final class PartsContainer extends MessageMicro {
        private IndexedPayload base = null;
        private ServerConfig profile = null;
        private CountPair count = null;
        private SectionData list = null;
        private TimeSync pair = null;
        private TaggedValue tag = null;
        private RecordBatch batch = null;
        private SectionSummary info = null;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean baseSet;

        public boolean hasBase() { return baseSet; }

        public IndexedPayload getBase() { return base; }

        /**
         * Throws on null like the other nested setters here, so a set flag always has a child to
         * write.
         */
        public PartsContainer setBase(IndexedPayload value) {
            if (value == null) {
                throw new NullPointerException();
            }
            baseSet = true;
            base = value;
            return this;
        }

        private boolean profileSet;

        public boolean hasProfile() { return profileSet; }

        public ServerConfig getProfile() { return profile; }

        public PartsContainer setProfile(ServerConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            profileSet = true;
            profile = value;
            return this;
        }

        private boolean countSet;

        public boolean hasCount() { return countSet; }

        public CountPair getCount() { return count; }

        public PartsContainer setCount(CountPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            countSet = true;
            count = value;
            return this;
        }

        private boolean listSet;

        public boolean hasList() { return listSet; }

        public SectionData getList() { return list; }

        public PartsContainer setList(SectionData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            listSet = true;
            list = value;
            return this;
        }

        private boolean pairSet;

        public boolean hasPair() { return pairSet; }

        public TimeSync getPair() { return pair; }

        public PartsContainer setPair(TimeSync value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pairSet = true;
            pair = value;
            return this;
        }

        private boolean tagSet;

        public boolean hasTag() { return tagSet; }

        public TaggedValue getTag() { return tag; }

        public PartsContainer setTag(TaggedValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            tagSet = true;
            tag = value;
            return this;
        }

        private boolean batchSet;

        public boolean hasBatch() { return batchSet; }

        public RecordBatch getBatch() { return batch; }

        public PartsContainer setBatch(RecordBatch value) {
            if (value == null) {
                throw new NullPointerException();
            }
            batchSet = true;
            batch = value;
            return this;
        }

        private boolean infoSet;

        public boolean hasInfo() { return infoSet; }

        public SectionSummary getInfo() { return info; }

        public PartsContainer setInfo(SectionSummary value) {
            if (value == null) {
                throw new NullPointerException();
            }
            infoSet = true;
            info = value;
            return this;
        }

        /**
         * Present children are written in ascending field number; SectionSummary under field 100
         * gets a two-byte tag.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasBase()) {
                output.writeMessage(1, getBase());
            }
            if (hasProfile()) {
                output.writeMessage(3, getProfile());
            }
            if (hasCount()) {
                output.writeMessage(4, getCount());
            }
            if (hasList()) {
                output.writeMessage(6, getList());
            }
            if (hasPair()) {
                output.writeMessage(10, getPair());
            }
            if (hasTag()) {
                output.writeMessage(12, getTag());
            }
            if (hasBatch()) {
                output.writeMessage(13, getBatch());
            }
            if (hasInfo()) {
                output.writeMessage(100, getInfo());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * Each child adds tag size, length varint and body: a CountPair of 5 bytes under field 4
         * adds 1 + 1 + 5 = 7.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasBase()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, getBase());
            }
            if (hasProfile()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getProfile());
            }
            if (hasCount()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, getCount());
            }
            if (hasList()) {
                size += CodedOutputStreamMicro.computeMessageSize(6, getList());
            }
            if (hasPair()) {
                size += CodedOutputStreamMicro.computeMessageSize(10, getPair());
            }
            if (hasTag()) {
                size += CodedOutputStreamMicro.computeMessageSize(12, getTag());
            }
            if (hasBatch()) {
                size += CodedOutputStreamMicro.computeMessageSize(13, getBatch());
            }
            if (hasInfo()) {
                size += CodedOutputStreamMicro.computeMessageSize(100, getInfo());
            }
            cachedSize = size;
            return size;
        }

        /**
         * The local tag shadows the field named tag, so inside this method that field is reached
         * only through setTag; a repeated tag for any field replaces the stored child.
         */
        public PartsContainer readFrom(CodedInputStreamMicro input) throws IOException {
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
                        IndexedPayload message = new IndexedPayload();
                        input.readMessage(message);
                        setBase(message);
                        break;
                    }
                    case 26: {
                        ServerConfig message = new ServerConfig();
                        input.readMessage(message);
                        setProfile(message);
                        break;
                    }
                    case 34: {
                        CountPair message = new CountPair();
                        input.readMessage(message);
                        setCount(message);
                        break;
                    }
                    case 50: {
                        SectionData message = new SectionData();
                        input.readMessage(message);
                        setList(message);
                        break;
                    }
                    case 82: {
                        TimeSync message = new TimeSync();
                        input.readMessage(message);
                        setPair(message);
                        break;
                    }
                    case 98: {
                        TaggedValue message = new TaggedValue();
                        input.readMessage(message);
                        setTag(message);
                        break;
                    }
                    case 106: {
                        RecordBatch message = new RecordBatch();
                        input.readMessage(message);
                        setBatch(message);
                        break;
                    }
                    // 802 is field 100 length-delimited; the nested SectionSummary is parsed
                    // within its declared length.
                    case 802: {
                        SectionSummary message = new SectionSummary();
                        input.readMessage(message);
                        setInfo(message);
                        break;
                    }
                }
            }
        }
    }

    /**
     * An unsigned index in field 1 and raw bytes in field 2; ExtendedInfo holds one in field 11.
     */
    public static final class IndexedValue extends MessageMicro {
        private int index = 0;
        private ByteStringMicro value = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean indexSet;

        public int getIndex() { return index; }

        public boolean hasIndex() { return indexSet; }

        public IndexedValue setIndex(int value) {
            indexSet = true;
            index = value;
            return this;
        }

        private boolean valueSet;

        public ByteStringMicro getValue() { return value; }

        public boolean hasValue() { return valueSet; }

        public IndexedValue setValue(ByteStringMicro value) {
            valueSet = true;
            this.value = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasIndex()) {
                output.writeUInt32(1, getIndex());
            }
            if (hasValue()) {
                output.writeBytes(2, getValue());
            }
        }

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
            if (hasIndex()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getIndex());
            }
            if (hasValue()) {
                size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
            }
            cachedSize = size;
            return size;
        }

        /**
         * 8 reads the index as a varint and 18 the bytes; other tags go to the default branch and
         * are skipped.
         */
        public IndexedValue readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setIndex(input.readUInt32());
                        break;
                    }
                    case 18: {
                        setValue(input.readBytes());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same layout as IndexedValue, index in field 1 and bytes in field 2; PartsContainer holds one
     * in field 12.
     */
    public static final class TaggedValue extends MessageMicro {
        private int index = 0;
        private ByteStringMicro value = ByteStringMicro.EMPTY;
        private int cachedSize = -1;

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
            return readFrom(input);
        }

        private boolean indexSet;

        public int getIndex() { return index; }

        public boolean hasIndex() { return indexSet; }

        public TaggedValue setIndex(int value) {
            indexSet = true;
            index = value;
            return this;
        }

        private boolean valueSet;

        public ByteStringMicro getValue() { return value; }

        public boolean hasValue() { return valueSet; }

        public TaggedValue setValue(ByteStringMicro value) {
            valueSet = true;
            this.value = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasIndex()) {
                output.writeUInt32(1, getIndex());
            }
            if (hasValue()) {
                output.writeBytes(2, getValue());
            }
        }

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
            if (hasIndex()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getIndex());
            }
            if (hasValue()) {
                size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
            }
            cachedSize = size;
            return size;
        }

        /**
         * A repeated index or value overwrites the earlier one, so the last occurrence in the
         * input wins.
         */
        public TaggedValue readFrom(CodedInputStreamMicro input) throws IOException {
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
                        setIndex(input.readUInt32());
                        break;
                    }
                    case 18: {
                        setValue(input.readBytes());
                        break;
                    }
                }
            }
        }
    }
}
