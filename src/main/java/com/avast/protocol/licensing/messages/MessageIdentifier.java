/*
 * Holds a single optional string, field 1, guarded by presence bit 0x1, and writes it only when
 * that bit is set. The shared default instance has no bit set, so it serializes to zero bytes.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * Identifies the sender of a licensing message (1).
 */
public final class MessageIdentifier extends GeneratedMessageLite {
  MessageIdentifier(MessageIdentifierBuilder builder) { super(builder); }
  private MessageIdentifier(boolean noInit) {}

  private static final MessageIdentifier defaultInstance;
  public static MessageIdentifier getDefaultInstance() { return defaultInstance; }
  public MessageIdentifier getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String id_;

  void initFields() {
    id_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the size cache before writing; the returned value is not needed here.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, id_);
  }

  /**
   * -1 marks a size not yet computed, and the cached value assumes the fields stay unchanged
   * afterwards. Example: id "abc" takes 1 tag byte, 1 length byte and 3 bytes of text, 5 in all.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, id_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static MessageIdentifierBuilder newBuilder() { return MessageIdentifierBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new MessageIdentifier(true);
    defaultInstance.initFields();
  }
}
