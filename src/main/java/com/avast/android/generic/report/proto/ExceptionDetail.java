/*
 * Immutable lite protobuf message holding one throwable's message and stack trace as UTF-8 bytes.
 * An optional field is written only when its presence bit in bitField0 is set, and the encoded
 * size is computed once and then cached. A shared default instance with both fields empty backs
 * getDefaultInstance, and builders come from ExceptionDetailBuilder.
 */
package com.avast.android.generic.report.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Info about error.
 * There can be multiple ExceptionDetails per single Report
 */
public final class ExceptionDetail extends GeneratedMessageLite implements
    ExceptionDetailOrBuilder {
  // Use ExceptionDetail.newBuilder() to construct.
  ExceptionDetail(ExceptionDetailBuilder builder) {
    super(builder);
  }
  private ExceptionDetail(boolean noInit) {}
  
  private static final ExceptionDetail DEFAULT_INSTANCE;
  public static ExceptionDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public ExceptionDetail getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  // presence bits of the optional fields
  int bitField0;
  
  // message = 1
  com.google.protobuf.ByteString message_;
  public boolean hasMessage() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public com.google.protobuf.ByteString getMessage() {
    return message_;
  }
  
  // stackTrace = 2
  com.google.protobuf.ByteString stackTrace_;
  public boolean hasStackTrace() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public com.google.protobuf.ByteString getStackTrace() {
    return stackTrace_;
  }
  
  private void initFields() {
    message_ = com.google.protobuf.ByteString.EMPTY;
    stackTrace_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * -1 means not yet checked; no field is required, so the answer is always true and is cached as
   * 1.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before any bytes are written.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, message_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, stackTrace_);
    }
  }
  
  /**
   * -1 marks not yet computed; later calls return the cached value without rescanning the fields.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    // Each bytes field costs a tag, a length prefix and the data: a 3-byte message gives 1 + 1 + 3
    // = 5.
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, message_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, stackTrace_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static ExceptionDetailBuilder newBuilder() { return ExceptionDetailBuilder.create(); }
  public ExceptionDetailBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh builder and merges the prototype's fields into it; toBuilder uses this to copy
   * an existing message.
   */
  public static ExceptionDetailBuilder newBuilder(ExceptionDetail prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ExceptionDetailBuilder toBuilder() { return newBuilder(this); }
  
  static {
    // The noInit constructor leaves the fields null, so initFields sets them to empty byte
    // strings.
    DEFAULT_INSTANCE = new ExceptionDetail(true);
    DEFAULT_INSTANCE.initFields();
  }
}
