/*
 * Immutable licence request with fifteen fields. Fields 1 (accounts) and 10 (parameters) are
 * repeated messages written once per element; the other thirteen are singular and written only
 * when their presence bit is set. The bit for field n is 1 << (n-1): field 2 is 0x2, and field 11
 * is 1 << 10 = 0x400. The size is computed once and cached, and writeTo asks for it first so
 * nested message sizes are known before writing, then writes fields in ascending number order.
 */
package com.avast.protocol.licensing.messages;

import com.avast.client.api.proto.Edition;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Asks the licence server for the licences of the given store accounts, account and device.
 */
public final class LicenseRequest extends GeneratedMessageLite {
  LicenseRequest(LicenseRequestBuilder builder) { super(builder); }
  private LicenseRequest(boolean noInit) {}

  private static final LicenseRequest defaultInstance;
  public static LicenseRequest getDefaultInstance() { return defaultInstance; }
  public LicenseRequest getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  List<AccountEntry> account_;
  Edition edition_;
  String accountId_;
  String accountToken_;
  MessageIdentifier messageIdentifier_;
  String packageName_;
  boolean confirmPurchases_;
  boolean confirmAccounts_;
  String installationId_;
  List<KeyValuePair> parameter_;
  long timestamp_;
  String language_;
  String platform_;
  String androidId_;
  String deviceModel_;

  /**
   * Defaults for every field; the edition default is the enum value numbered 1, and none of these
   * is written unless its bit is set.
   */
  void initFields() {
    account_ = Collections.emptyList();
    edition_ = Edition.forNumber(1);
    accountId_ = "";
    accountToken_ = "";
    messageIdentifier_ = MessageIdentifier.getDefaultInstance();
    packageName_ = "";
    confirmPurchases_ = false;
    confirmAccounts_ = false;
    installationId_ = "";
    parameter_ = Collections.emptyList();
    timestamp_ = 0L;
    language_ = "";
    platform_ = "";
    androidId_ = "";
    deviceModel_ = "";
  }
  /**
   * No field is required, so every instance counts as initialized.
   */
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Computing the size first fills the size caches of nested accounts, the identifier and
    // parameters, which writeMessage uses for their length prefixes.
    getSerializedSize();
    // Each account is written as its own field-1 entry; an empty list writes nothing.
    for (AccountEntry element : account_) output.writeMessage(1, element);
    if ((presenceBits & 0x2) != 0) output.writeEnum(2, edition_.getNumber());
    if ((presenceBits & 0x4) != 0) output.writeString(3, accountId_);
    if ((presenceBits & 0x8) != 0) output.writeString(4, accountToken_);
    if ((presenceBits & 0x10) != 0) output.writeMessage(5, messageIdentifier_);
    if ((presenceBits & 0x20) != 0) output.writeString(6, packageName_);
    // The flags are written whenever their bit is set, so an explicit false still takes 2 bytes: a
    // tag and a zero.
    if ((presenceBits & 0x40) != 0) output.writeBool(7, confirmPurchases_);
    if ((presenceBits & 0x80) != 0) output.writeBool(8, confirmAccounts_);
    if ((presenceBits & 0x100) != 0) output.writeString(9, installationId_);
    for (KeyValuePair element : parameter_) output.writeMessage(10, element);
    // Written as a varint: a timestamp below 128 takes 1 value byte after the tag, and a negative
    // one takes 10.
    if ((presenceBits & 0x400) != 0) output.writeInt64(11, timestamp_);
    if ((presenceBits & 0x800) != 0) output.writeString(12, language_);
    if ((presenceBits & 0x1000) != 0) output.writeString(13, platform_);
    if ((presenceBits & 0x2000) != 0) output.writeString(14, androidId_);
    if ((presenceBits & 0x4000) != 0) output.writeString(15, deviceModel_);
  }

  /**
   * -1 means not yet computed; the fields must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // Each nested size includes the tag, the length varint and the body; for example, a 7-byte
    // account entry costs 1 + 1 + 7 = 9.
    for (AccountEntry element : account_) size += CodedOutputStream.computeMessageSize(1, element);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeEnumSize(2, edition_.getNumber());
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeStringSize(3, accountId_);
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeStringSize(4, accountToken_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeMessageSize(5, messageIdentifier_);
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeStringSize(6, packageName_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeBoolSize(7, confirmPurchases_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeBoolSize(8, confirmAccounts_);
    if ((presenceBits & 0x100) != 0) size += CodedOutputStream.computeStringSize(9, installationId_);
    // Parameters are counted one entry at a time, like accounts, so an empty list adds nothing.
    for (KeyValuePair element : parameter_) size += CodedOutputStream.computeMessageSize(10, element);
    if ((presenceBits & 0x400) != 0) size += CodedOutputStream.computeInt64Size(11, timestamp_);
    if ((presenceBits & 0x800) != 0) size += CodedOutputStream.computeStringSize(12, language_);
    if ((presenceBits & 0x1000) != 0) size += CodedOutputStream.computeStringSize(13, platform_);
    if ((presenceBits & 0x2000) != 0) size += CodedOutputStream.computeStringSize(14, androidId_);
    if ((presenceBits & 0x4000) != 0) size += CodedOutputStream.computeStringSize(15, deviceModel_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static LicenseRequestBuilder newBuilder() { return LicenseRequestBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // The shared default instance is built once, without a builder, and given the defaults from
    // initFields.
    defaultInstance = new LicenseRequest(true);
    defaultInstance.initFields();
  }
}
