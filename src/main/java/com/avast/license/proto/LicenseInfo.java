/*
 * Holds a protobuf lite message with an Identity submessage and a LicenseType enum, each with one
 * presence bit (0x1 and 0x2). getSerializedSize and writeTo include a field only when its bit is
 * set, identity first. The encoded size is cached on first request, and writeTo fills that cache,
 * including the nested identity's, before it writes. Builders come from LicenseInfoBuilder, and
 * toBuilder merges this message into a fresh one.
 */
package com.avast.license.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class LicenseInfo extends
    GeneratedMessageLite implements
    LicenseInfoOrBuilder {
  // Use LicenseInfo.newBuilder() to construct.
  LicenseInfo(LicenseInfoBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields, completed by initFields in the static block.
   */
  private LicenseInfo(boolean noInit) {}
  
  private static final LicenseInfo defaultInstance;
  public static LicenseInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public LicenseInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * presenceBits 0x2 means only licenseType is present. getIdentity still returns whatever
   * identity_ holds.
   */
  public boolean hasIdentity() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  Identity identity_;
  public Identity getIdentity() {
    return identity_;
  }
  
  public boolean hasLicenseType() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  LicenseType licenseType_;
  public LicenseType getLicenseType() {
    return licenseType_;
  }
  
  /**
   * Defaults are the default Identity and FREE. No bit is set, so neither default is written while
   * presenceBits is zero.
   */
  private void initFields() {
    identity_ = Identity.getDefaultInstance();
    licenseType_ = LicenseType.FREE;
  }
  /**
   * -1 means unchecked. With no required fields the first call stores 1 and the result is true on
   * every call.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computing the size first caches the nested identity's size, which writeMessage then uses as
    // the length prefix.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, identity_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, licenseType_.getNumber());
    }
  }
  
  /**
   * Cached encoded length, -1 until computed and never reset. Fields and bits must stay fixed
   * after the first request.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, identity_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      // The enum is written as its wire number, so PREMIUM (2) in field 2 adds 1 tag + 1 value = 2
      // bytes.
      size += CodedOutputStream
        .computeEnumSize(2, licenseType_.getNumber());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static LicenseInfoBuilder newBuilder() { return LicenseInfoBuilder.create(); }
  public LicenseInfoBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static LicenseInfoBuilder newBuilderFrom(LicenseInfo prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public LicenseInfoBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load. initFields loads Identity to fetch its default, and presenceBits stays
    // zero.
    defaultInstance = new LicenseInfo(true);
    defaultInstance.initFields();
  }
}
