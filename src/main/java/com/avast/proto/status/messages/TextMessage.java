/*
 * Protocol buffer lite message with one optional string field, text, whose presence is bit 1 of
 * bitField0. The field holds a String or a ByteString and converts lazily: getText decodes valid
 * UTF-8 and caches it, and getTextBytes encodes bytes and caches them for getSerializedSize and
 * writeTo. With no required fields, isInitialized always returns true.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite implements TextMessageOrBuilder {
    private static final TextMessage defaultInstance = new TextMessage(true);
    int bitField0;
    /**
     * Holds either a String or a ByteString, depending on which form was last requested.
     */
    Object text;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    @Override
    public MessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return toBuilderCopy();
    }

    TextMessage(TextMessageBuilder builder) {
        super(builder);
    }

    private TextMessage(boolean noInit) {
    }

    public static TextMessage getDefaultInstance() {
        return defaultInstance;
    }

    public TextMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasText() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Decoded text replaces the bytes only when they are valid UTF-8, so malformed input keeps its
     * original bytes for writeTo.
     */
    public String getText() {
        Object ref = this.text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();

            if (Internal.isValidUtf8(bs)) {
                this.text = s;
            }

            return s;
        }
    }

    /**
     * Caches the UTF-8 encoding in place of the String, so size and write reuse one ByteString.
     */
    private ByteString getTextBytes() {
        Object ref;
        ByteString b;

        ref = this.text;
        if (ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.text = b;
        } else {
            b = (ByteString) ref;
        }

        return b;
    }

    private void initFields() {
        this.text = "";
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Memoizes the size first, which also caches text as a ByteString before it is written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, this.getTextBytes());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Text "hi" adds one tag byte, one length byte and two data bytes, 4 in total; an
            // absent field adds 0.
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getTextBytes());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public static TextMessageBuilder newBuilder() {
        return TextMessageBuilder.create();
    }

    public TextMessageBuilder createBuilder() {
        return newBuilder();
    }

    public static TextMessageBuilder newBuilderFrom(TextMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TextMessageBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

    static {
        // Gives the default instance an empty string so getText returns "" instead of failing on
        // null.
        defaultInstance.initFields();
    }
}
