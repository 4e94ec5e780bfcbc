/*
 * Carries the twelve optional fields of a purchase confirmation and turns them into wire format.
 * Field n is present when bit 1 << (n - 1) of presenceBits is set, so deviceModel, field 12, uses
 * 0x800. writeTo and getSerializedSize test the same bits, so they agree on which fields are
 * emitted. Fields are written in ascending field number. A field whose bit is clear is skipped
 * even if it holds a value.
 */
package com.avast.protocol.licensing.messages;

import com.avast.client.api.proto.Edition;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * Asks the licence server to confirm one store purchase, with the account and device that made it.
 */
public final class PurchaseConfirmationRequest extends GeneratedMessageLite {
  PurchaseConfirmationRequest(PurchaseConfirmationRequestBuilder builder) { super(builder); }
  private PurchaseConfirmationRequest(boolean noInit) {}

  private static final PurchaseConfirmationRequest defaultInstance;
  public static PurchaseConfirmationRequest getDefaultInstance() { return defaultInstance; }
  public PurchaseConfirmationRequest getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String productId_;
  String purchaseData_;
  Edition edition_;
  String accountId_;
  String accountToken_;
  MessageIdentifier messageIdentifier_;
  String packageName_;
  String installationId_;
  String language_;
  String platform_;
  String androidId_;
  String deviceModel_;

  /**
   * Gives every field a non-null starting value: empty strings, the shared empty
   * MessageIdentifier, and whatever Edition.forNumber(1) returns. None of these sets a presence
   * bit.
   */
  void initFields() {
    productId_ = "";
    purchaseData_ = "";
    edition_ = Edition.forNumber(1);
    accountId_ = "";
    accountToken_ = "";
    messageIdentifier_ = MessageIdentifier.getDefaultInstance();
    packageName_ = "";
    installationId_ = "";
    language_ = "";
    platform_ = "";
    androidId_ = "";
    deviceModel_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the size cache before any bytes are written; the return value is not used.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, productId_);
    if ((presenceBits & 0x2) != 0) output.writeString(2, purchaseData_);
    // The enum is written as its number, so edition_ must be non-null whenever bit 0x4 is set.
    if ((presenceBits & 0x4) != 0) output.writeEnum(3, edition_.getNumber());
    if ((presenceBits & 0x8) != 0) output.writeString(4, accountId_);
    if ((presenceBits & 0x10) != 0) output.writeString(5, accountToken_);
    if ((presenceBits & 0x20) != 0) output.writeMessage(6, messageIdentifier_);
    if ((presenceBits & 0x40) != 0) output.writeString(7, packageName_);
    if ((presenceBits & 0x80) != 0) output.writeString(8, installationId_);
    if ((presenceBits & 0x100) != 0) output.writeString(9, language_);
    if ((presenceBits & 0x200) != 0) output.writeString(10, platform_);
    if ((presenceBits & 0x400) != 0) output.writeString(11, androidId_);
    if ((presenceBits & 0x800) != 0) output.writeString(12, deviceModel_);
  }

  /**
   * -1 means not yet computed. The first call sums the per-field sizes, and later calls return
   * that sum even if fields change afterwards. Example: with only productId "ab" set, 1 tag byte,
   * 1 length byte and 2 bytes give 4.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, productId_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeStringSize(2, purchaseData_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeEnumSize(3, edition_.getNumber());
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeStringSize(4, accountId_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeStringSize(5, accountToken_);
    // computeMessageSize counts the tag, the length prefix and the nested message's own size.
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeMessageSize(6, messageIdentifier_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeStringSize(7, packageName_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeStringSize(8, installationId_);
    if ((presenceBits & 0x100) != 0) size += CodedOutputStream.computeStringSize(9, language_);
    if ((presenceBits & 0x200) != 0) size += CodedOutputStream.computeStringSize(10, platform_);
    if ((presenceBits & 0x400) != 0) size += CodedOutputStream.computeStringSize(11, androidId_);
    if ((presenceBits & 0x800) != 0) size += CodedOutputStream.computeStringSize(12, deviceModel_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static PurchaseConfirmationRequestBuilder newBuilder() { return PurchaseConfirmationRequestBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new PurchaseConfirmationRequest(true);
    defaultInstance.initFields();
  }
}
