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
  public List<AccountEntry> getAccountList() { return account_; }
  public int getAccountCount() { return account_.size(); }
  public AccountEntry getAccount(int index) { return account_.get(index); }
  public boolean hasEdition() { return (presenceBits & 0x2) != 0; }
  Edition edition_;
  public Edition getEdition() { return edition_; }
  public boolean hasAccountId() { return (presenceBits & 0x4) != 0; }
  String accountId_;
  public String getAccountId() { return accountId_; }
  public boolean hasAccountToken() { return (presenceBits & 0x8) != 0; }
  String accountToken_;
  public String getAccountToken() { return accountToken_; }
  public boolean hasMessageIdentifier() { return (presenceBits & 0x10) != 0; }
  MessageIdentifier messageIdentifier_;
  public MessageIdentifier getMessageIdentifier() { return messageIdentifier_; }
  public boolean hasPackageName() { return (presenceBits & 0x20) != 0; }
  String packageName_;
  public String getPackageName() { return packageName_; }
  public boolean hasConfirmPurchases() { return (presenceBits & 0x40) != 0; }
  boolean confirmPurchases_;
  public boolean getConfirmPurchases() { return confirmPurchases_; }
  public boolean hasConfirmAccounts() { return (presenceBits & 0x80) != 0; }
  boolean confirmAccounts_;
  public boolean getConfirmAccounts() { return confirmAccounts_; }
  public boolean hasInstallationId() { return (presenceBits & 0x100) != 0; }
  String installationId_;
  public String getInstallationId() { return installationId_; }
  List<KeyValuePair> parameter_;
  public List<KeyValuePair> getParameterList() { return parameter_; }
  public int getParameterCount() { return parameter_.size(); }
  public KeyValuePair getParameter(int index) { return parameter_.get(index); }
  public boolean hasTimestamp() { return (presenceBits & 0x400) != 0; }
  long timestamp_;
  public long getTimestamp() { return timestamp_; }
  public boolean hasLanguage() { return (presenceBits & 0x800) != 0; }
  String language_;
  public String getLanguage() { return language_; }
  public boolean hasPlatform() { return (presenceBits & 0x1000) != 0; }
  String platform_;
  public String getPlatform() { return platform_; }
  public boolean hasAndroidId() { return (presenceBits & 0x2000) != 0; }
  String androidId_;
  public String getAndroidId() { return androidId_; }
  public boolean hasDeviceModel() { return (presenceBits & 0x4000) != 0; }
  String deviceModel_;
  public String getDeviceModel() { return deviceModel_; }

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
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    for (AccountEntry element : account_) output.writeMessage(1, element);
    if ((presenceBits & 0x2) != 0) output.writeEnum(2, edition_.getNumber());
    if ((presenceBits & 0x4) != 0) output.writeString(3, accountId_);
    if ((presenceBits & 0x8) != 0) output.writeString(4, accountToken_);
    if ((presenceBits & 0x10) != 0) output.writeMessage(5, messageIdentifier_);
    if ((presenceBits & 0x20) != 0) output.writeString(6, packageName_);
    if ((presenceBits & 0x40) != 0) output.writeBool(7, confirmPurchases_);
    if ((presenceBits & 0x80) != 0) output.writeBool(8, confirmAccounts_);
    if ((presenceBits & 0x100) != 0) output.writeString(9, installationId_);
    for (KeyValuePair element : parameter_) output.writeMessage(10, element);
    if ((presenceBits & 0x400) != 0) output.writeInt64(11, timestamp_);
    if ((presenceBits & 0x800) != 0) output.writeString(12, language_);
    if ((presenceBits & 0x1000) != 0) output.writeString(13, platform_);
    if ((presenceBits & 0x2000) != 0) output.writeString(14, androidId_);
    if ((presenceBits & 0x4000) != 0) output.writeString(15, deviceModel_);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    for (AccountEntry element : account_) size += CodedOutputStream.computeMessageSize(1, element);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeEnumSize(2, edition_.getNumber());
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeStringSize(3, accountId_);
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeStringSize(4, accountToken_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeMessageSize(5, messageIdentifier_);
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeStringSize(6, packageName_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeBoolSize(7, confirmPurchases_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeBoolSize(8, confirmAccounts_);
    if ((presenceBits & 0x100) != 0) size += CodedOutputStream.computeStringSize(9, installationId_);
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
    defaultInstance = new LicenseRequest(true);
    defaultInstance.initFields();
  }
}
