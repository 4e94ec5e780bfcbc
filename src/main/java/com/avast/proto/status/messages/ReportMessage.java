/*
 * Protocol buffer lite message with five fields: the strings name, value, category and message,
 * plus an int count, each tracked by one presence bit in bitField0. Each string field holds either
 * a String or a ByteString and switches lazily: the getters decode and cache text, and the private
 * *Bytes methods encode and cache bytes for serialization. isInitialized requires all five bits,
 * and both it and getSerializedSize memoize their results. Builders come from
 * ReportMessageBuilder, while the shared default instance is built without one and given empty
 * values in the static block.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ReportMessage extends GeneratedMessageLite implements ReportMessageOrBuilder {
    private static final ReportMessage defaultInstance = new ReportMessage(true);
    /**
     * Presence bits are 1 name, 2 value, 4 count, 8 category and 16 message, and a field is sized
     * and written only when its bit is set. For example, 5 (binary 00101) means name and count are
     * present.
     */
    int bitField0;
    /**
     * Holds either a String or a ByteString; value, category and message follow the same rule.
     */
    Object name;
    Object value;
    int count;
    Object category;
    Object message;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the first getSerializedSize call stores the total here.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public MessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return toBuilderCopy();
    }

    ReportMessage(ReportMessageBuilder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance, whose fields stay null until the static block calls
     * initFields.
     */
    private ReportMessage(boolean noInit) {
    }

    public static ReportMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ReportMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * A ByteString is decoded as UTF-8, and the decoded String replaces it only when the bytes are
     * valid UTF-8. Malformed input therefore keeps its original bytes for later serialization.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (Internal.isValidUtf8(bs)) {
                this.name = s;
            }

            return s;
        }
    }

    /**
     * Encodes a String field once as UTF-8 and caches the ByteString in its place, so repeated
     * size and write calls reuse the same bytes.
     */
    private ByteString getNameBytes() {
        Object ref;
        ByteString b;

        ref = this.name;
        if (ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
        } else {
            b = (ByteString) ref;
        }

        return b;
    }

    public boolean hasValue() {
        return (this.bitField0 & 2) == 2;
    }

    public String getValue() {
        Object ref = this.value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (Internal.isValidUtf8(bs)) {
                this.value = s;
            }

            return s;
        }
    }

    private ByteString getValueBytes() {
        Object ref;
        ByteString b;

        ref = this.value;
        if (ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.value = b;
        } else {
            b = (ByteString) ref;
        }

        return b;
    }

    public boolean hasCount() {
        return (this.bitField0 & 4) == 4;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasCategory() {
        return (this.bitField0 & 8) == 8;
    }

    public String getCategory() {
        Object ref = this.category;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (Internal.isValidUtf8(bs)) {
                this.category = s;
            }

            return s;
        }
    }

    private ByteString getCategoryBytes() {
        Object ref;
        ByteString b;

        ref = this.category;
        if (ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.category = b;
        } else {
            b = (ByteString) ref;
        }

        return b;
    }

    public boolean hasMessage() {
        return (this.bitField0 & 16) == 16;
    }

    public String getMessage() {
        Object ref = this.message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (Internal.isValidUtf8(bs)) {
                this.message = s;
            }

            return s;
        }
    }

    private ByteString getMessageBytes() {
        Object ref;
        ByteString b;

        ref = this.message;
        if (ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.message = b;
        } else {
            b = (ByteString) ref;
        }

        return b;
    }

    /**
     * Defaults are empty strings and a zero count, and they set no presence bits.
     */
    private void initFields() {
        this.name = "";
        this.value = "";
        this.count = 0;
        this.category = "";
        this.message = "";
    }

    /**
     * Every field is required, so any missing bit yields false. For example, bitField0 of 15 lacks
     * message (16) and fails; only 31 passes.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasCategory()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasMessage()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes the size first, which also caches each present string field as a
        // ByteString before the writes below.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, this.getNameBytes());
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, this.getValueBytes());
        }

        // count is written as a varint int32 on field 3; a negative value takes ten bytes.
        if ((this.bitField0 & 4) == 4) {
            output.writeInt32(3, this.count);
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeBytes(4, this.getCategoryBytes());
        }

        if ((this.bitField0 & 16) == 16) {
            output.writeBytes(5, this.getMessageBytes());
        }

    }

    @Override
    public int getSerializedSize() {
        // Each string field costs one tag byte, a length varint and its bytes, so name "ab" adds 1
        // + 1 + 2 = 4. A count of 5 adds 1 + 1 = 2.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.count);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.getCategoryBytes());
            }

            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.getMessageBytes());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public static ReportMessageBuilder newBuilder() {
        return ReportMessageBuilder.create();
    }

    public ReportMessageBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts a new builder and copies the prototype's fields into it through mergeFrom.
     */
    public static ReportMessageBuilder newBuilderFrom(ReportMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ReportMessageBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

    static {
        // Runs after defaultInstance is constructed and gives it empty strings and zero instead of
        // null, so its getters return empty values.
        defaultInstance.initFields();
    }
}
