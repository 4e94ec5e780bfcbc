/*
 * Holds a protobuf lite message of five byte-string fields: device id, model, manufacturer, OS
 * version and locale. Each field has a bit in presenceBits, 0x1 through 0x10 in field order.
 * getSerializedSize and writeTo include a field only when its bit is set, and both visit the
 * fields in field-number order. The encoded size is cached on first request, and writeTo fills the
 * cache before it writes. Builders come from DeviceInfoBuilder, and toBuilder merges this message
 * into a fresh builder.
 */
package com.avast.license.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class DeviceInfo extends
    GeneratedMessageLite implements
    DeviceInfoOrBuilder {
  // Use DeviceInfo.newBuilder() to construct.
  DeviceInfo(DeviceInfoBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields. The static block pairs it with initFields to form the
   * default instance.
   */
  private DeviceInfo(boolean noInit) {}
  
  private static final DeviceInfo defaultInstance;
  public static DeviceInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public DeviceInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * For example, presenceBits 0x3 marks deviceId and model present and the other three absent.
   * Getters return their field without consulting the bit.
   */
  public boolean hasDeviceId() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  ByteString deviceId_;
  public ByteString getDeviceId() {
    return deviceId_;
  }
  
  public boolean hasModel() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  ByteString model_;
  public ByteString getModel() {
    return model_;
  }
  
  public boolean hasManufacturer() {
    return ((presenceBits & 0x00000004) == 0x00000004); 
  }
  ByteString manufacturer_;
  public ByteString getManufacturer() {
    return manufacturer_;
  }
  
  public boolean hasOsVersion() {
    return ((presenceBits & 0x00000008) == 0x00000008); 
  }
  ByteString osVersion_;
  public ByteString getOsVersion() {
    return osVersion_;
  }
  
  public boolean hasLocale() {
    return ((presenceBits & 0x00000010) == 0x00000010); 
  }
  ByteString locale_;
  public ByteString getLocale() {
    return locale_;
  }
  
  /**
   * Sets every field to empty bytes but sets no presence bit, so these defaults are neither sized
   * nor written while the bits are zero.
   */
  private void initFields() {
    deviceId_ = ByteString.EMPTY;
    model_ = ByteString.EMPTY;
    manufacturer_ = ByteString.EMPTY;
    osVersion_ = ByteString.EMPTY;
    locale_ = ByteString.EMPTY;
  }
  /**
   * -1 means unchecked. With no required fields the first call stores 1, and the result is true on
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
    // Fills the size cache before writing, so a later getSerializedSize, for instance one made by
    // a parent message, is a cached read.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, deviceId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, model_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, manufacturer_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, osVersion_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, locale_);
    }
  }
  
  /**
   * Cached encoded length, -1 until computed. It is never cleared, so the fields and presenceBits
   * must stay unchanged once a size has been requested.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // Each present field costs a tag byte, a length varint and its bytes. An empty deviceId
      // whose bit is set still adds 1 + 1 + 0 = 2.
      size += CodedOutputStream
        .computeBytesSize(1, deviceId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, model_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, manufacturer_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      // An osVersion of 4 bytes adds 1 + 1 + 4 = 6. A value of 128 bytes or more needs two length
      // bytes.
      size += CodedOutputStream
        .computeBytesSize(4, osVersion_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      // A 5-byte locale adds 7, so a message with only deviceId (empty) and locale set measures 2
      // + 7 = 9.
      size += CodedOutputStream
        .computeBytesSize(5, locale_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static DeviceInfoBuilder newBuilder() { return DeviceInfoBuilder.create(); }
  public DeviceInfoBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static DeviceInfoBuilder newBuilderFrom(DeviceInfo prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public DeviceInfoBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load and leaves the default instance with empty fields and presenceBits zero,
    // so it encodes to zero bytes.
    defaultInstance = new DeviceInfo(true);
    defaultInstance.initFields();
  }
}
