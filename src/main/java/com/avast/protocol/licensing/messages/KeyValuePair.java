/*
 * Immutable key/value message: key (field 1) and value (field 2), both strings, each written only
 * when its presence bit is set. The serialized size is computed once and cached, and writeTo
 * computes it before writing the set fields in field order. KeyValuePairBuilder fills the fields
 * directly.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A named parameter: key (1), value (2).
 */
public final class KeyValuePair extends GeneratedMessageLite {
  KeyValuePair(KeyValuePairBuilder builder) { super(builder); }
  private KeyValuePair(boolean noInit) {}

  private static final KeyValuePair defaultInstance;
  public static KeyValuePair getDefaultInstance() { return defaultInstance; }
  public KeyValuePair getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String key_;
  String value_;

  /**
   * With no bits set, these empty defaults are not serialized at all.
   */
  void initFields() {
    key_ = "";
    value_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, key_);
    if ((presenceBits & 0x2) != 0) output.writeString(2, value_);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // For example, a key of 4 ASCII characters costs 1 tag byte, 1 length byte and 4 data bytes, 6
    // in all.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, key_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeStringSize(2, value_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static KeyValuePairBuilder newBuilder() { return KeyValuePairBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new KeyValuePair(true);
    defaultInstance.initFields();
  }
}
