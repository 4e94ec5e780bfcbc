/*
 * Lite protobuf wrapper holding a repeated list of Report messages under field 1; it is the outer
 * message that CrashReporter serializes. Its size is the sum of each report's length-delimited
 * encoding and is cached after the first computation. writeTo fills that cache before writing each
 * report.
 */
package com.avast.android.generic.report.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ReportList extends GeneratedMessageLite implements
    ReportListOrBuilder {
  // Use ReportList.newBuilder() to construct.
  ReportList(ReportListBuilder builder) {
    super(builder);
  }
  private ReportList(boolean noInit) {}
  
  private static final ReportList DEFAULT_INSTANCE;
  public static ReportList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public ReportList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  
  // reports = 1
  java.util.List<Report> reports_;
  
  private void initFields() {
    // Empty by default, so the default instance encodes to zero bytes.
    reports_ = java.util.Collections.emptyList();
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
    // Computing sizes first caches each nested Report size for the length prefixes that
    // writeMessage emits.
    getSerializedSize();
    for (int i = 0; i < reports_.size(); i++) {
      output.writeMessage(1, reports_.get(i));
    }
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < reports_.size(); i++) {
      // Each report adds a one-byte tag, a varint length and its own serialized size.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, reports_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static ReportListBuilder newBuilder() { return ReportListBuilder.create(); }
  public ReportListBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Copies the prototype's reports into a fresh builder via mergeFrom.
   */
  public static ReportListBuilder newBuilder(ReportList prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ReportListBuilder toBuilder() { return newBuilder(this); }
  
  static {
    DEFAULT_INSTANCE = new ReportList(true);
    DEFAULT_INSTANCE.initFields();
  }
}
