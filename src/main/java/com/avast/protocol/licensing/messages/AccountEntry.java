/*
 * Immutable message with three optional strings: name (field 1), type (field 2) and token (field
 * 3). Each is written only when its presence bit is set, so an entry with no bits set serializes
 * to zero bytes. The size is computed once and cached, and writeTo computes it first, then writes
 * the set fields in field-number order. AccountEntryBuilder fills the fields and bits directly.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A store account: name (1), type (2) and auth token (3).
 */
public final class AccountEntry extends GeneratedMessageLite {
  AccountEntry(AccountEntryBuilder builder) { super(builder); }
  private AccountEntry(boolean noInit) {}

  private static final AccountEntry defaultInstance;
  public static AccountEntry getDefaultInstance() { return defaultInstance; }
  public AccountEntry getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String name_;
  String type_;
  String token_;

  /**
   * Empty-string defaults keep the fields non-null; with no bits set they are not written.
   */
  void initFields() {
    name_ = "";
    type_ = "";
    token_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, name_);
    if ((presenceBits & 0x2) != 0) output.writeString(2, type_);
    if ((presenceBits & 0x4) != 0) output.writeString(3, token_);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // For example, a name of 5 ASCII characters costs 1 tag byte, 1 length byte and 5 data bytes,
    // 7 in all.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, name_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeStringSize(2, type_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeStringSize(3, token_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static AccountEntryBuilder newBuilder() { return AccountEntryBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new AccountEntry(true);
    defaultInstance.initFields();
  }
}
