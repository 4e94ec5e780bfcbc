/*
 * Lite protobuf message for one report: type, device info, payload, error code, details, extras,
 * timestamp and a list of ExceptionDetail entries. Optional scalar and message fields carry
 * presence bits in bitField0. The two repeated fields, exceptions and extras, have no bit and are
 * written once per element. writeTo emits fields in ascending field number, so exceptions (4) come
 * between payload (3) and errorCode (5). Sizes and the initialization check are cached after the
 * first call.
 */
package com.avast.android.generic.report.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Report extends GeneratedMessageLite implements
    ReportOrBuilder {
  // Use Report.newBuilder() to construct.
  Report(ReportBuilder builder) {
    super(builder);
  }
  private Report(boolean noInit) {}
  
  private static final Report DEFAULT_INSTANCE;
  public static Report getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public Report getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  // presence bits of the optional fields
  int bitField0;
  
  // type = 1
  com.avast.android.generic.report.proto.ReportType type_;
  /**
   * Bit 0x01 is type; the other bits are deviceInfo 0x02, payload 0x04, errorCode 0x08, details
   * 0x10 and timestamp 0x20.
   */
  public boolean hasType() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public com.avast.android.generic.report.proto.ReportType getType() {
    return type_;
  }
  
  // deviceInfo = 2
  com.avast.license.proto.InstallationInfo deviceInfo_;
  public boolean hasDeviceInfo() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public com.avast.license.proto.InstallationInfo getDeviceInfo() {
    return deviceInfo_;
  }
  
  // payload = 3
  com.google.protobuf.ByteString payload_;
  public boolean hasPayload() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public com.google.protobuf.ByteString getPayload() {
    return payload_;
  }
  
  // errorCode = 5
  int errorCode_;
  public boolean hasErrorCode() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public int getErrorCode() {
    return errorCode_;
  }
  
  // details = 6
  com.google.protobuf.ByteString details_;
  public boolean hasDetails() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public com.google.protobuf.ByteString getDetails() {
    return details_;
  }
  
  // extras = 7
  java.util.List<com.google.protobuf.ByteString> extras_;
  /**
   * Returns the stored list itself, which is empty by default.
   */
  public java.util.List<com.google.protobuf.ByteString>
      getExtrasList() {
    return extras_;
  }
  
  // timestamp = 8
  long timestamp_;
  public boolean hasTimestamp() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public long getTimestamp() {
    return timestamp_;
  }
  
  // exceptions = 4
  java.util.List<ExceptionDetail> exceptions_;
  
  private void initFields() {
    // ERROR is the default type, so an unset type reads back as ERROR while hasType stays false.
    type_ = ReportType.ERROR;
    deviceInfo_ = com.avast.license.proto.InstallationInfo.getDefaultInstance();
    payload_ = com.google.protobuf.ByteString.EMPTY;
    errorCode_ = 0;
    details_ = com.google.protobuf.ByteString.EMPTY;
    extras_ = java.util.Collections.emptyList();;
    timestamp_ = 0L;
    exceptions_ = java.util.Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Primes the cached sizes, including the nested ExceptionDetail and device info sizes needed
    // for their length prefixes.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      // Writes the enum's wire number: UNCAUGHT_EXCEPTION goes out as 4.
      output.writeEnum(1, type_.getNumber());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, deviceInfo_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, payload_);
    }
    // Each ExceptionDetail becomes its own field-4 entry; an empty list writes nothing.
    for (int i = 0; i < exceptions_.size(); i++) {
      output.writeMessage(4, exceptions_.get(i));
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.writeInt32(5, errorCode_);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, details_);
    }
    for (int i = 0; i < extras_.size(); i++) {
      output.writeBytes(7, extras_.get(i));
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      output.writeInt64(8, timestamp_);
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * Adds the encoded size of each present field; repeated fields add one entry per element.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, type_.getNumber());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, deviceInfo_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, payload_);
    }
    for (int i = 0; i < exceptions_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, exceptions_.get(i));
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      // The error code 1 that CrashReporter sets costs one tag byte plus one varint byte, 2 in
      // total.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, errorCode_);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, details_);
    }
    {
      // Field 7 with the length-delimited wire type has a one-byte tag, so the size is the summed
      // lengths plus one per element: two 3-byte extras give (1+3)+(1+3)+2 = 10.
      int dataSize = 0;
      for (int i = 0; i < extras_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeBytesSizeNoTag(extras_.get(i));
      }
      size += dataSize;
      size += 1 * getExtrasList().size();
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, timestamp_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static ReportBuilder newBuilder() { return ReportBuilder.create(); }
  public ReportBuilder newBuilderForType() { return newBuilder(); }
  public static ReportBuilder newBuilder(Report prototype) {
    // Fresh builder with the prototype merged in; toBuilder relies on it.
    return newBuilder().mergeFrom(prototype);
  }
  public ReportBuilder toBuilder() { return newBuilder(this); }
  
  static {
    // Default instance: fields get their initFields defaults and no presence bits are set.
    DEFAULT_INSTANCE = new Report(true);
    DEFAULT_INSTANCE.initFields();
  }
}
